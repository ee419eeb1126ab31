// Stand-in for a BidMachine SDK internal (a_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package io.bidmachine.rendering.internal.adform.video;

public class a_2 {
    public static void x(io.bidmachine.rendering.internal.adform.video.a_2 a0) {
    }
}
