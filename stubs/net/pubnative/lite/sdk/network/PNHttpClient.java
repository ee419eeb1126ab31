// Stand-in for a HyBid SDK internal (PNHttpClient) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package net.pubnative.lite.sdk.network;

public class PNHttpClient {
    public static void a(net.pubnative.lite.sdk.network.PendingRequest a0) {
    }
}
