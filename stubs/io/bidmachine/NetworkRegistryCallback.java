// Stand-in for a BidMachine SDK internal (NetworkRegistryCallback) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package io.bidmachine;

public class NetworkRegistryCallback {
}
