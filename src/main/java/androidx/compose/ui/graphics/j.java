/*
 * Looks up the offline_notification_channel channel; NotificationManager returns null if no
 * channel with that id exists.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class j {
    public static NotificationChannel a(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }
}
