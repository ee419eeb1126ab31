package androidx.compose.ui.graphics;

import android.media.MediaPlayer;

public final class o_2 {
    public static void d(MediaPlayer mediaPlayer, long positionMs) {
        // Mode 1 is SEEK_NEXT_SYNC, which lands on the sync frame at or after positionMs milliseconds.
        mediaPlayer.seekTo(positionMs, MediaPlayer.SEEK_NEXT_SYNC);
    }
}
