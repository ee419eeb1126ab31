// Stand-in for AppLovin MAX's Google Ad Manager adapter: the internal reward call merged lambdas make; it does nothing.
package com.applovin.mediation.adapters;

import com.google.android.gms.ads.rewarded.RewardItem;

public class GoogleAdManagerMediationAdapter {
    public static Object a(GoogleAdManagerMediationAdapter adapter, String placementId, RewardItem rewardItem) {
        return null;
    }
}
