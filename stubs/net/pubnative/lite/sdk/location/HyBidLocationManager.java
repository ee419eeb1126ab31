// Stand-in for a HyBid (PubNative) SDK internal (HyBidLocationManager) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package net.pubnative.lite.sdk.location;

public class HyBidLocationManager {
    public static void a(net.pubnative.lite.sdk.location.HyBidLocationManager a0) {
    }

    public void stopLocationUpdates() {
    }
}
