/*
 * Sets job constraints on a JobInfo builder: storage-not-low is always turned on, while
 * battery-not-low follows the flag passed in.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobInfo;

public final class u_2 {
    public static void e(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }

    public static void f(JobInfo.Builder builder, boolean batteryNotLow) {
        builder.setRequiresBatteryNotLow(batteryNotLow);
    }
}
