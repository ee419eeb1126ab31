// Stand-in for an InMobi SDK internal (rc_2) that the merged lambdas in com.amazon.device.ads and
// androidx.browser.trusted.i (kind 9) call; it does nothing.
package com.inmobi.media;

public class rc_2 {
    public static void a(rc_2 target, Xb value) {
    }

    public static void b(com.inmobi.media.rc_2 a0) {
    }

    public static void a(com.inmobi.media.rc_2 a0) {
    }

    public static void a(com.inmobi.media.rc_2 a0, com.inmobi.ads.InMobiAdRequestStatus a1) {
    }

    public static void a(rc_2 target, p1_2 value) {
    }

    public static void a(rc_2 target, com.inmobi.ads.AdMetaInfo info) {
    }
}
