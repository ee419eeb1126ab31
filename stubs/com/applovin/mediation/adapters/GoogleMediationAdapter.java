// Stand-in for AppLovin MAX's Google (AdMob) adapter: the internal reward call merged lambdas make; it does nothing.
package com.applovin.mediation.adapters;

import com.google.android.gms.ads.rewarded.RewardItem;

public class GoogleMediationAdapter {
    public static Object a(GoogleMediationAdapter adapter, String placementId, RewardItem rewardItem) {
        return null;
    }

    public static Object c(GoogleMediationAdapter adapter, String placementId, RewardItem rewardItem) {
        return null;
    }

    public void log(String message) {
    }
}
