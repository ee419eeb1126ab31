/*
 * Builds platform objects from one argument each: a job work item that wraps an Intent, and a
 * Typeface builder that reads a font file.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobWorkItem;
import android.content.Intent;
import android.graphics.Typeface;

import java.io.File;

public final class f {
    public static JobWorkItem a(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static Typeface.Builder c(File file) {
        return new Typeface.Builder(file);
    }
}
