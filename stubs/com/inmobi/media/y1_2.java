// Stand-in for an InMobi SDK internal (y1_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.inmobi.media;

public class y1_2 {
    public static void g(y1_2 target) {
    }

    public static void d(com.inmobi.media.y1_2 a0) {
    }

    public static void e(com.inmobi.media.y1_2 a0) {
    }

    public static void f(com.inmobi.media.y1_2 a0) {
    }
}
