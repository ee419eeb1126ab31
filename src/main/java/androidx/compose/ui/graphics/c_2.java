/*
 * Sets the builder's track state to TRACK_STATE_OFF, which is 0, in place.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.TrackChangeEvent;

public final class c_2 {
    public static void c(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }
}
