// Stand-in for Firebase Crashlytics' filter of a session's event files (named "event" and a counter).
package persistence;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event");
    }
}
