// Part of the AppLovin MAX stand-in (no SDK class): what its interstitial and rewarded ads share. A load for an ad unit
// the ads config names (server.AdUnits) fills with a placeholder ad (no fill for another, or while a test sets noFill);
// a shown ad is clicked and closed only when the code or a test calls click() or close(), or destroy() while it shows.
// A shown ad pays its revenue to its revenue listener.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import server.AdUnits;

public abstract class FullscreenAdStandIn<L extends MaxAdListener> {
    /** Set by a test: every load answers no fill. */
    public static volatile boolean noFill;
    /** The ad on screen, if any. */
    public static volatile FullscreenAdStandIn<?> showing;

    private final String adUnitId;
    /** What the code hands the load beside the ad unit (setLocalExtraParameter). */
    public final java.util.Map<String, Object> localExtraParameters = new java.util.HashMap<>();
    private L listener;
    private MaxAdRevenueListener revenueListener;
    private boolean loaded;
    /** The placeholder ad every filled load gives. */
    static final MaxAd ad = new MaxAd() {
        @Override public double getRevenue() { return 0.001; }
        @Override public String getNetworkName() { return "placeholder"; }
    };

    FullscreenAdStandIn(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public void loadAd() {
        if (listener == null) return;
        // The load answers at once, on the calling thread, before loadAd returns; MAX loads over
        // the network and calls back later.
        loaded = !noFill && AdUnits.isKnown(adUnitId);
        if (loaded) listener.onAdLoaded(ad);
        else listener.onAdLoadFailed(adUnitId, new MaxError("no fill"));
    }

    public void showAd(String placement) {
        if (listener == null) return;
        if (!loaded) {
            listener.onAdDisplayFailed(null, new MaxError("no ad"));
            return;
        }
        loaded = false;
        showing = this;
        // No ad screen opens here, and the ad stays shown until click(), close() or destroy() is
        // called; MAX shows its own ad activity, which the user closes.
        listener.onAdDisplayed(ad);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
    }

    public void click() {
        if (listener != null) listener.onAdClicked(ad);
    }

    /** The ad's end: a rewarded ad has been watched through; then it is hidden. */
    public void close() {
        if (showing == this) showing = null;
        L current = listener;
        if (current == null) return;
        completed(current);
        current.onAdHidden(ad);
    }

    void completed(L listener) {
    }

    /** Destroying the ad on screen ends it (as its activity's end would): it is hidden, unrewarded. */
    public void destroy() {
        L current = listener;
        listener = null;
        if (showing == this) {
            showing = null;
            if (current != null) current.onAdHidden(ad);
        }
    }
}
