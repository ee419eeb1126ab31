/*
 * Static helpers for colors, a fallback notification channel, audio focus requests, media seeking
 * and text justification, each passing its arguments to one platform call.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;
import android.text.StaticLayout;

public final class q_2 {
    public static float a(android.graphics.Color color) {
        // Index 1 of the color's model, for example green in sRGB.
        return color.getComponent(1);
    }

    public static NotificationChannel b(String name) {
        // Uses the same channel id that s_2.b looks up, and importance is fixed at
        // IMPORTANCE_DEFAULT.
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static AudioFocusRequest.Builder d(int focusGain) {
        // focusGain is an AudioManager.AUDIOFOCUS_GAIN constant.
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static void g(MediaPlayer mediaPlayer, long positionMs) {
        // Mode 3 is SEEK_CLOSEST, the exact frame at positionMs, which may be slower than the sync modes.
        mediaPlayer.seekTo(positionMs, MediaPlayer.SEEK_CLOSEST);
    }

    public static void h(StaticLayout.Builder builder, int justificationMode) {
        // Affects only layouts built from this builder afterward.
        builder.setJustificationMode(justificationMode);
    }
}
