// Stand-in for BidMachine's media3 Format that the merged lambdas in androidx.profileinstaller and androidx.compose.animation.b_2 call; it does nothing.
package io.bidmachine.media3.common;

public class Format {
    public static Bundleable a(android.os.Bundle bundle) {
        return null;
    }
}
