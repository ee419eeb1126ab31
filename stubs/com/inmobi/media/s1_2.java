// Stand-in for an InMobi SDK internal (s1_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.inmobi.media;

public class s1_2 {
    public static void a(com.inmobi.media.s1_2 a0) {
    }
}
