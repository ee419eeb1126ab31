// Stand-in for a Unity Ads / ironSource SDK internal (BannerView) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.unity3d.services.banners;

public class BannerView {
    public static void a(com.unity3d.services.banners.BannerView a0) {
    }
}
