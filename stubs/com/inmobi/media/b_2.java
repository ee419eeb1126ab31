// Stand-in for an InMobi SDK internal (b_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.inmobi.media;

public class b_2 {
    public static void b(com.inmobi.media.b_2 a0) {
    }
}
