// Stand-in for the RenlaRix SDK's banner ad, whose internals the merged lambdas in com.amazon.device.ads and
// androidx.room.MultiSourceSupplier call; they do nothing.
package com.renlarix.sdk;

public class RenlaRixBannerAd {
    public static void e(com.renlarix.sdk.RenlaRixBannerAd a0) {
    }

    public static Object c(RenlaRixBannerAd ad) {
        return kotlin.Unit.INSTANCE;
    }

    public static void a(RenlaRixBannerAd ad, String value) {
    }
}
