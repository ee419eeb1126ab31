// Stand-in for BidMachine's repackaged media3 MediaMetadata (an SDK internal), which the merged lambdas
// com.google.android.exoplayer2.analytics.a0_2 hands on and androidx.compose.foundation.a_2 calls; its creator step does nothing.
package io.bidmachine.media3.common;

public class MediaMetadata {
    public static Bundleable a(android.os.Bundle bundle) {
        return null;
    }
}
