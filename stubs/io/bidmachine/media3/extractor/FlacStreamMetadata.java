// Stand-in for BidMachine's media3 FlacStreamMetadata (an SDK internal), which the merged lambda
// com.google.android.exoplayer2.analytics.a0_2 asks for a sample number; it holds no stream, so it gives 0.
package io.bidmachine.media3.extractor;

public final class FlacStreamMetadata {
    /**
     * Always 0 here; media3 scales timeUs by the sample rate and clamps the result to the stream's
     * sample range.
     */
    public long getSampleNumber(long timeUs) {
        return 0;
    }
}
