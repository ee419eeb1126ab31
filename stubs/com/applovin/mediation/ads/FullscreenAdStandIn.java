// Part of the AppLovin MAX stand-in (no SDK class): what its interstitial and rewarded ads share; a load answers no fill.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public abstract class FullscreenAdStandIn<L extends MaxAdListener> {
    private final String adUnitId;
    private L listener;

    FullscreenAdStandIn(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(L listener) {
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
