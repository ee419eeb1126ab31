// Stand-in for the RenlaRix SDK's banner ad, whose internal callback the merged lambda androidx.room.MultiSourceSupplier calls; it does nothing.
package com.renlarix.sdk;

public class RenlaRixBannerAd {
    public static Object c(RenlaRixBannerAd ad) {
        return kotlin.Unit.INSTANCE;
    }
}
