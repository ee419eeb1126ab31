// Stand-in for BidMachine's media3 star rating creator step, which the merged lambda androidx.compose.animation.b_2 calls; it does nothing.
package io.bidmachine.media3.common;

public class StarRating {
    public static Bundleable b(android.os.Bundle bundle) {
        return null;
    }
}
