// Stand-in for AppLovin MAX's native ad view, whose internal the merged lambda androidx.work.b_2 (kind 5) calls; it does nothing.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void c(MaxNativeAdView view) {
    }
}
