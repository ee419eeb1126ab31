// Stand-in for BidMachine's media3 heart rating creator step, which the merged lambda androidx.compose.animation.c_2 calls; it does nothing.
package io.bidmachine.media3.common;

public class HeartRating {
    public static Bundleable b(android.os.Bundle bundle) {
        return null;
    }
}
