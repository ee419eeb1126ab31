// Stand-in for a BidMachine SDK internal (BidMachineAd$d) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package io.bidmachine;

public class BidMachineAd$d {
    public static void b(io.bidmachine.BidMachineAd$d a0) {
    }

    public static void c(io.bidmachine.BidMachineAd$d a0, io.bidmachine.utils.BMError a1) {
    }
}
