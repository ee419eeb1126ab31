// Stand-in for an InMobi SDK internal (D5) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.inmobi.media;

public class D5 {
    public static void b(com.inmobi.media.D5 a0) {
    }

    public static void c(com.inmobi.media.D5 a0) {
    }

    public static void a(D5 target) {
    }
}
