// Stand-in for AppLovin MAX's MaxAdViewImpl: the static call that the merged lambda
// androidx.browser.trusted.i kind 2 makes; it does nothing.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.v2_2;

public class MaxAdViewImpl {
    public static void c(MaxAdViewImpl adView, v2_2 ad) {
    }

    public static void i(MaxAdViewImpl adView) {
    }

    public static void d(MaxAdViewImpl adView, v2_2 ad) {
    }
}
