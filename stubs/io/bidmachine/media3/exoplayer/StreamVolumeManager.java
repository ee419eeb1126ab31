// Stand-in for a BidMachine SDK internal (StreamVolumeManager) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package io.bidmachine.media3.exoplayer;

public class StreamVolumeManager {
    public static class b_2 {
        public static void a(StreamVolumeManager manager) {
        }
    }
}
