// Stand-in for an InMobi SDK internal (rc_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.inmobi.media;

public class rc_2 {
    public static void b(com.inmobi.media.rc_2 a0) {
    }

    public static void a(com.inmobi.media.rc_2 a0) {
    }

    public static void a(com.inmobi.media.rc_2 a0, com.inmobi.ads.InMobiAdRequestStatus a1) {
    }
}
