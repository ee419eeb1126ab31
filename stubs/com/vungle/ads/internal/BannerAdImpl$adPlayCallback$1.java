// Stand-in for a Vungle SDK internal (BannerAdImpl$adPlayCallback$1) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.vungle.ads.internal;

public class BannerAdImpl$adPlayCallback$1 {
    public static void b(com.vungle.ads.internal.BannerAdImpl a0) {
    }

    public static void c(com.vungle.ads.internal.BannerAdImpl a0) {
    }

    public static void f(com.vungle.ads.internal.BannerAdImpl a0) {
    }
}
