// Stand-in for Firebase Crashlytics' report model: a session event, as persistence.EventStore persists it.
package model;

public final class CrashReport {
    public static final class Session {
        public static final class Event {
            public final long timestamp;
            public final String type;

            public Event(long timestamp, String type) {
                this.timestamp = timestamp;
                this.type = type;
            }
        }
    }
}
