// Stand-in for an InMobi SDK internal (y5_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.inmobi.media;

public class y5_2 {
    public static void z(com.inmobi.media.y5_2 a0) {
    }

    public static void A(y5_2 target) {
    }
}
