// Stand-in for a HyBid SDK internal (the VPAID bridge's event handler) that the merged lambdas in com.amazon.device.ads call.
package net.pubnative.lite.sdk.vpaid.protocol;

public interface BridgeEventHandler {
    void onAdSkipped();

    void onAdStopped();
}
