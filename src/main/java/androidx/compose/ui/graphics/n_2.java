package androidx.compose.ui.graphics;

import android.media.MediaPlayer;

public final class n_2 {
    public static void f(MediaPlayer mediaPlayer, long positionMs) {
        // Mode 0 is SEEK_PREVIOUS_SYNC, which lands on the sync frame at or before positionMs milliseconds.
        mediaPlayer.seekTo(positionMs, MediaPlayer.SEEK_PREVIOUS_SYNC);
    }
}
