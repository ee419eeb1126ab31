// Stand-in for AppLovin MAX's MaxInterstitialAd: a placeholder ad (FullscreenAdStandIn).
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd extends FullscreenAdStandIn<MaxAdListener> {
    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        super(adUnitId);
    }
}
