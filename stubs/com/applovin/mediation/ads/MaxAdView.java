// Stand-in for AppLovin MAX's MaxAdView: a banner view; a load for an ad unit fills it with a
// plain grey placeholder if the ads config names it (server.AdUnits), shown at once, which pays its revenue to the
// revenue listener; no fill for another, or while a test sets FullscreenAdStandIn.noFill.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;
import server.AdUnits;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdView(String adUnitId, AppLovinSdk sdk, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /**
     * Key and value are dropped here; MAX passes them to the ad.
     */
    public void setLocalExtraParameter(String key, Object value) {
    }

    public void loadAd() {
        if (listener == null) return;
        // The load answers synchronously and only once; a MAX banner loads asynchronously and
        // refreshes itself.
        if (FullscreenAdStandIn.noFill || !AdUnits.isKnown(adUnitId)) {
            listener.onAdLoadFailed(adUnitId, new MaxError("no fill"));
            return;
        }
        setBackgroundColor(0xFF9E9E9E);
        listener.onAdLoaded(FullscreenAdStandIn.ad);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(FullscreenAdStandIn.ad);
    }

    public void destroy() {
        listener = null;
    }
}
