// Stand-in for AppLovin MAX's MaxInterstitialAd: loads nothing; a load answers no fill.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError("no fill"));
    }

    public void showAd(String placement) {
        if (listener != null) listener.onAdDisplayFailed(null, new MaxError("no ad"));
    }

    public void destroy() {
        listener = null;
    }
}
