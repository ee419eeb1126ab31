// Stand-in for BidMachine's media3 AdsMediaSource: the static call the merged lambda ad.mediation.MediationTask kind 3 makes; does nothing.
package io.bidmachine.media3.exoplayer.source.ads;

import io.bidmachine.media3.exoplayer.source.MediaSource;
import java.io.IOException;

public class AdsMediaSource {
    public static class b_2 {
        public static void b(b_2 target, MediaSource.MediaPeriodId id, IOException error) {
        }
    }
}
