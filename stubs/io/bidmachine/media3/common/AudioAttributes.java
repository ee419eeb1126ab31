// Stand-in for BidMachine's media3 audio attributes creator step, which the merged lambda android.support.v4.media.d_2 calls; it does nothing.
package io.bidmachine.media3.common;

public class AudioAttributes {
    public static Bundleable a(android.os.Bundle a0) {
        return null;
    }
}
