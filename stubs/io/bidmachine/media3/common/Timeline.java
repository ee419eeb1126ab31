// Stand-in for BidMachine's media3 timeline creator steps, which the merged lambdas androidx.compose.animation.d_2 and androidx.activity.TypedBundleFactory call; it does nothing.
package io.bidmachine.media3.common;

public class Timeline {
    public static Bundleable a(android.os.Bundle a0) {
        return null;
    }

    public static class Window {
        public static Bundleable a(android.os.Bundle bundle) {
            return null;
        }
    }
}
