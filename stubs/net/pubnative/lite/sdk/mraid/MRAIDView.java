// Stand-in for a HyBid SDK internal (MRAIDView) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package net.pubnative.lite.sdk.mraid;

public class MRAIDView {
    public static void e(net.pubnative.lite.sdk.mraid.MRAIDView a0) {
    }

    public static void i(MRAIDView a0) {
    }

    public static void d(MRAIDView a0) {
    }
}
