// Stand-in for an ironSource SDK internal (SmaatoBannerAdapter) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.ironsource.adapters.smaato.banner;

public class SmaatoBannerAdapter {
    public static void b(com.ironsource.adapters.smaato.banner.SmaatoBannerAdapter a0) {
    }
}
