// Stand-in for an InMobi SDK internal (c7_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.inmobi.media;

public class c7_2 {
    public static void d(com.inmobi.media.c7_2 a0) {
    }

    public static void a(c7_2 target) {
    }
}
