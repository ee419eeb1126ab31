// Stand-in for BidMachine's media3 percentage rating creator step, which the merged lambda androidx.compose.foundation.b_2 calls; it does nothing.
package io.bidmachine.media3.common;

public class PercentageRating implements Bundleable {
    public static Bundleable b(android.os.Bundle a0) {
        return null;
    }
}
