// Stand-in for a BidMachine SDK internal (NetworkRegistry) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package io.bidmachine;

public class NetworkRegistry {
    public static void b(io.bidmachine.NetworkRegistryCallback a0) {
    }
}
