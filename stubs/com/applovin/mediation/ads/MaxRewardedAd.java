// Stand-in for AppLovin MAX's MaxRewardedAd: a placeholder ad (FullscreenAdStandIn) that rewards when it closes.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxRewardedAd extends FullscreenAdStandIn<MaxRewardedAdListener> {
    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    void completed(MaxRewardedAdListener listener) {
        listener.onUserRewarded(ad, new MaxReward() { });
    }

    public static MaxRewardedAd getInstance(String adUnitId, AppLovinSdk sdk, Activity activity) {
        // A new ad per call; MAX reuses one per ad unit.
        return new MaxRewardedAd(adUnitId);
    }
}
