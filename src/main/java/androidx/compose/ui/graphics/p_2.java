/*
 * Gathers three platform calls: fetching the Play services availability channel, clipping a
 * canvas, and seeking a media player.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.RectF;
import android.media.MediaPlayer;

public final class p_2 {
    public static NotificationChannel b(NotificationManager notificationManager) {
        // Returns null if no channel with this id has been created.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void f(android.graphics.Canvas canvas, RectF rectF) {
        // Later drawing on canvas is limited to the area outside rectF until the canvas state is
        // restored.
        canvas.clipOutRect(rectF);
    }

    public static void g(MediaPlayer mediaPlayer, long positionMs) {
        // Mode 2 is SEEK_CLOSEST_SYNC, the sync frame nearest positionMs.
        mediaPlayer.seekTo(positionMs, MediaPlayer.SEEK_CLOSEST_SYNC);
    }
}
