// Stand-in for AppLovin MAX's network adapters' base: loads nothing, records the calls it gets in [calls].
package com.applovin.mediation.adapters;

import android.app.Activity;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.lorrafen.ads.AdNetwork;
import java.util.ArrayList;
import java.util.List;

public abstract class MediationAdapterBase {
    public AdNetwork adNetwork;
    public final List<String> calls = new ArrayList<>();
    protected final AppLovinSdk sdk;

    protected MediationAdapterBase(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public void onDestroy() { calls.add("onDestroy"); }

    /**
     * Loads call no listener here; a MAX adapter's load answers its listener with a loaded ad or
     * an error.
     */
    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat adFormat, Activity activity, MaxAdViewAdapterListener listener) {
        calls.add("loadAdViewAd");
    }

    public void loadInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxInterstitialAdapterListener listener) {
        calls.add("loadInterstitialAd");
    }

    public void loadRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener listener) {
        calls.add("loadRewardedAd");
    }
}
