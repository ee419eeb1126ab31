// Stand-in for a HyBid SDK internal (FileLoader) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package net.pubnative.lite.sdk.vpaid.helpers;

public class FileLoader {
    public static void c(net.pubnative.lite.sdk.vpaid.helpers.FileLoader a0) {
    }
}
