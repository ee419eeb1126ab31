// Stand-in for BidMachine's media3 MediaMetadata creator step, which the merged lambda androidx.compose.foundation.a_2 calls; it does nothing.
package io.bidmachine.media3.common;

public class MediaMetadata {
    public static Bundleable a(android.os.Bundle bundle) {
        return null;
    }
}
