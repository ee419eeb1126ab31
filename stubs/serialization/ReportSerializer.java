// Stand-in for Firebase Crashlytics' report JSON transform: encodes a session event as JSON (Gson).
package serialization;

import com.google.gson.Gson;

import model.CrashReport;

public final class ReportSerializer {
    public static final Encoder ENCODER = new Encoder();

    public static final class Encoder {
        private final Gson gson = new Gson();

        public String encode(CrashReport.Session.Event event) {
            return gson.toJson(event);
        }
    }
}
