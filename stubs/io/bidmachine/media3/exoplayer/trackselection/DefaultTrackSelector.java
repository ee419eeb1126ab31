// Stand-in for BidMachine's repackaged media3 DefaultTrackSelector: the track-info factory type and the internal call merged lambdas make; it finds no tracks.
package io.bidmachine.media3.exoplayer.trackselection;

import io.bidmachine.media3.common.TrackGroup;
import java.util.Collections;
import java.util.List;

public class DefaultTrackSelector {
    public static class Parameters {
    }

    public static class TrackInfo {
        public interface Factory {
            List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
        }
    }

    public static List f(Parameters parameters, int[] rendererMixedMimeTypeAdaptationSupports, int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        return Collections.emptyList();
    }
}
