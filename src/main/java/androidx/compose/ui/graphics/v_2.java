/*
 * Makes a playback state event builder, reads the top-left rounded corner from window insets, and
 * records network bytes read on a playback metrics builder.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class v_2 {
    public static PlaybackStateEvent.Builder c() {
        return new PlaybackStateEvent.Builder();
    }

    public static RoundedCorner d(WindowInsets windowInsets) {
        // Returns null when the display has no rounded corner in that position.
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static void e(PlaybackMetrics.Builder builder, long bytesRead) {
        builder.setNetworkBytesRead(bytesRead);
    }
}
