/*
 * Static helpers that read a color component, fetch the fallback notification channel, copy an
 * audio focus request and set group alerts.
 */
package androidx.compose.ui.graphics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;

public final class s_2 {
    public static float a(android.graphics.Color color) {
        // Index 0 of the color's model, for example red in sRGB.
        return color.getComponent(0);
    }

    public static NotificationChannel b(NotificationManager notificationManager) {
        // Returns null until q_2.b's channel has been created and registered.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static AudioFocusRequest.Builder d(AudioFocusRequest audioFocusRequest) {
        // The new builder starts with the settings of the given request, so one field can be
        // changed and a fresh request built.
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static void f(Notification.Builder builder, int groupAlertBehavior) {
        // groupAlertBehavior is expected to be one of the Notification.GROUP_ALERT_ constants.
        builder.setGroupAlertBehavior(groupAlertBehavior);
    }
}
