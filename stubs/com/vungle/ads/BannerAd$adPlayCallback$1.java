// Stand-in for a Vungle SDK internal (the banner's ad-play callback) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.vungle.ads;

public class BannerAd$adPlayCallback$1 {
    public static void e(com.vungle.ads.BannerAd a0) {
    }

    public static void c(com.vungle.ads.BannerAd ad) {
    }
}
