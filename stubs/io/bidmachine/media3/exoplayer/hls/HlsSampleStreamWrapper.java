// Stand-in for BidMachine's media3 internal (hls.HlsSampleStreamWrapper) that the merged lambda androidx.room.MultiActionRunnable calls; it does nothing.
package io.bidmachine.media3.exoplayer.hls;

public class HlsSampleStreamWrapper {
    public static void b(HlsSampleStreamWrapper a0) {
    }
}
