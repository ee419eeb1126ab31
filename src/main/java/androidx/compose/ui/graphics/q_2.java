package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;
import android.text.StaticLayout;

public final class q_2 {
    public static float a(android.graphics.Color color) {
        // Component 1 is the model's second channel, green in sRGB.
        return color.getComponent(1);
    }

    public static NotificationChannel b(String str) {
        // Importance 3 is IMPORTANCE_DEFAULT, and s_2.b looks up this same id.
        return new NotificationChannel("fcm_fallback_notification_channel", str, 3);
    }

    public static AudioFocusRequest.Builder d(int i) {
        return new AudioFocusRequest.Builder(i);
    }

    public static void g(MediaPlayer mediaPlayer, long j) {
        // Mode 3 is SEEK_CLOSEST, the exact frame at j, which may be slower than the sync modes.
        mediaPlayer.seekTo(j, 3);
    }

    public static void h(StaticLayout.Builder builder, int i) {
        builder.setJustificationMode(i);
    }
}
