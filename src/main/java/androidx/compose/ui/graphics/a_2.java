/*
 * Static wrappers that call getBinder on a JobServiceEngine and canShowBadge on a
 * NotificationChannel passed in.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.os.IBinder;

import android.app.job.JobServiceEngine;

public final class a_2 {
    public static IBinder c(JobServiceEngine impl) {
        return impl.getBinder();
    }

    public static void d(NotificationChannel notificationChannel) {
        notificationChannel.canShowBadge();
    }
}
