// Stand-in for an InMobi SDK internal (I6) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.inmobi.media;

public class I6 {
    public static void a(com.inmobi.media.I6 a0) {
    }
}
