package androidx.compose.ui.graphics;

import android.media.metrics.TrackChangeEvent;

public final class y_2 {
    public static TrackChangeEvent.Builder c(int trackType) {
        // trackType is the track type, such as TrackChangeEvent.TRACK_TYPE_AUDIO.
        return new TrackChangeEvent.Builder(trackType);
    }
}
