/*
 * Reads the top-right rounded corner from window insets, which is null if there is none, and sets
 * a playback metrics builder's stream source.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.PlaybackMetrics;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class w_2 {
    public static RoundedCorner d(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static void f(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }
}
