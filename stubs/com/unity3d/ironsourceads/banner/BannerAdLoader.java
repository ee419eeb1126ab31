// Stand-in for a Unity Ads / ironSource SDK internal (BannerAdLoader) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.unity3d.ironsourceads.banner;

public class BannerAdLoader {
    public static void b(com.ironsource.xl_2 a0) {
    }
}
