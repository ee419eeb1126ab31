// Stand-in for Firebase Crashlytics' report file store, whose files persistence.EventStore reads and writes:
// the report and session directories under one root.
package persistence;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReportFileStore {
    public final File sessionsDir;
    public final File reportsDir;
    public final File priorityReportsDir;
    public final File secondaryReportsDir;

    public ReportFileStore(File root) {
        sessionsDir = dir(root, "sessions");
        reportsDir = dir(root, "reports");
        priorityReportsDir = dir(root, "priority-reports");
        secondaryReportsDir = dir(root, "native-reports");
    }

    private static File dir(File root, String name) {
        File dir = new File(root, name);
        dir.mkdirs();
        return dir;
    }

    /** The array as a list; a null array (an unreadable directory) is an empty list. */
    public static <T> List<T> toList(T[] items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    public File getSessionFile(String sessionId, String fileName) {
        File session = new File(sessionsDir, sessionId);
        session.mkdirs();
        return new File(session, fileName);
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
