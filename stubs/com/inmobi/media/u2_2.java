// Stand-in for an InMobi SDK internal (u2_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.inmobi.media;

public class u2_2 {
    public static void a(java.util.ArrayList a0) {
    }
}
