// Stand-in for BidMachine's media3 BinarySearchSeeker (an SDK internal): the converter type that the merged lambda
// com.google.android.exoplayer2.analytics.a0_2 implements.
package io.bidmachine.media3.extractor;

public class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
