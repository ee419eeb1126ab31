// Stand-in for BidMachine's media3 timeline creator step, which the merged lambda androidx.compose.animation.d_2 calls; it does nothing.
package io.bidmachine.media3.common;

public class Timeline {
    public static Bundleable a(android.os.Bundle a0) {
        return null;
    }
}
