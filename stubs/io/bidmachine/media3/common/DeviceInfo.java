// Stand-in for BidMachine's media3 device info creator step, which the merged lambda androidx.compose.animation.a_2 calls; it does nothing.
package io.bidmachine.media3.common;

public class DeviceInfo {
    public static Bundleable a(android.os.Bundle a0) {
        return null;
    }
}
