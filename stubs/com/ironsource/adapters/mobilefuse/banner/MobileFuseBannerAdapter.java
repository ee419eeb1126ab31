// Stand-in for an ironSource SDK internal (MobileFuseBannerAdapter) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.ironsource.adapters.mobilefuse.banner;

public class MobileFuseBannerAdapter {
    public static void a(com.ironsource.adapters.mobilefuse.banner.MobileFuseBannerAdapter a0) {
    }
}
