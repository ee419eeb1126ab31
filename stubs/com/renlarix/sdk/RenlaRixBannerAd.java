// Stand-in for a RenlaRix SDK internal (RenlaRixBannerAd) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.renlarix.sdk;

public class RenlaRixBannerAd {
    public static void e(com.renlarix.sdk.RenlaRixBannerAd a0) {
    }
}
