// Stand-in for BidMachine's media3 media item creator steps, which the merged lambdas androidx.compose.animation.d_2 and e and androidx.activity.TypedBundleFactory call; it does nothing.
package io.bidmachine.media3.common;

public class MediaItem {
    public static Bundleable a(android.os.Bundle a0) {
        return null;
    }

    public static class ClippingConfiguration {
        public static Bundleable a(android.os.Bundle bundle) {
            return null;
        }
    }

    public static class LiveConfiguration {
        public static Bundleable a(android.os.Bundle bundle) {
            return null;
        }
    }
}
