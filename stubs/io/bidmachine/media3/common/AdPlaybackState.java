// Stand-in for BidMachine's media3 ad playback state creator steps, which the merged lambda android.support.v4.media.b_2 and c_2 calls; it does nothing.
package io.bidmachine.media3.common;

public class AdPlaybackState {
    public static Bundleable a(android.os.Bundle a0) {
        return null;
    }

    public static class AdGroup {
        public static Bundleable a(android.os.Bundle bundle) {
            return null;
        }
    }
}
