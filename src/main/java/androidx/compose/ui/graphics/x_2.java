/*
 * Makes an empty playback error event builder and reads the bottom-right rounded corner of window
 * insets, which is null when absent.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.PlaybackErrorEvent;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class x_2 {
    public static PlaybackErrorEvent.Builder b() {
        return new PlaybackErrorEvent.Builder();
    }

    public static RoundedCorner e(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT);
    }
}
