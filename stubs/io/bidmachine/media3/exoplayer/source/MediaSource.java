// Stand-in for BidMachine's media3 MediaSource, whose period id the merged lambda ad.mediation.MediationTask kind 3 hands on.
package io.bidmachine.media3.exoplayer.source;

public interface MediaSource {
    class MediaPeriodId {
    }
}
