// Stand-in for BidMachine's media3 colour info creator step, which the merged lambda android.support.v4.media.MediaBridge calls; it does nothing.
package io.bidmachine.media3.common;

public class ColorInfo {
    public static Bundleable a(android.os.Bundle bundle) {
        return null;
    }
}
