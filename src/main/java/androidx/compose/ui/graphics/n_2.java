package androidx.compose.ui.graphics;

import android.media.MediaPlayer;

public final class n_2 {
    public static void f(MediaPlayer mediaPlayer, long j) {
        // Mode 0 is SEEK_PREVIOUS_SYNC, which lands on the sync frame at or before j milliseconds.
        mediaPlayer.seekTo(j, 0);
    }
}
