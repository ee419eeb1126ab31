// Stand-in for ironSource's Verve banner adapter: the static call the merged lambda ad.mediation.MediationTask kind 2 makes; does nothing.
package com.ironsource.adapters.verve.banner;

import net.pubnative.lite.sdk.views.HyBidAdView;

public class VerveBannerAdapter {
    public static void b(HyBidAdView view, String zoneId, VerveBannerAdListener listener) {
    }

    public static void a(VerveBannerAdapter adapter) {
    }
}
