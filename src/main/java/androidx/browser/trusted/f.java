package androidx.browser.trusted;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;

import broadcast.AppBroadcastReceiver;

/**
 * Stateless notification and broadcast helpers. New channels get default importance, and one fixed
 * channel id can be deleted. Receivers are registered with whatever export flags the caller
 * passes.
 */
public final class f {
    public static NotificationChannel b(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void d(NotificationManager notificationManager) {
        notificationManager.deleteNotificationChannel("request_permission_channel");
    }

    public static void e(Context context, AppBroadcastReceiver receiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(receiver, intentFilter, flags);
    }
}
