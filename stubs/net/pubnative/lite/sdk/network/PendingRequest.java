// Stand-in for a HyBid SDK internal (PendingRequest) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package net.pubnative.lite.sdk.network;

public class PendingRequest {
}
