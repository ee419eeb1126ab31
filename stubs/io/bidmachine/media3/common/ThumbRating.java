// Stand-in for BidMachine's media3 thumb rating creator step, which the merged lambda androidx.compose.animation.c_2 calls; it does nothing.
package io.bidmachine.media3.common;

public class ThumbRating {
    public static Bundleable b(android.os.Bundle bundle) {
        return null;
    }
}
