// Stand-in for Firebase Crashlytics' filter of finished report files (everything but hidden files).
package persistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return !name.startsWith(".");
    }
}
