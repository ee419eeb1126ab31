/*
 * Subclass of the Mintegral adapter that reports the MintegralCustom network and defers four
 * operations through Dispatcher.run: teardown and the loading of ad-view, interstitial and
 * rewarded ads. Teardown is handed over as a MultiCaseSupplierH built with case 0; each load
 * override wraps the matching parent call in a lambda that passes its arguments through unchanged
 * and returns Unit.
 */
package com.applovin.mediation.adapters;

import dispatch.Dispatcher;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.lorrafen.ads.AdNetwork;

import kotlin.Unit;

@Keep
public class MintegralMediationAdapterS extends MintegralMediationAdapter {
    public MintegralMediationAdapterS(AppLovinSdk sdk) {
        super(sdk);
        adNetwork = AdNetwork.MintegralCustom.INSTANCE;
    }

    @Override
    public void onDestroy() {
        Dispatcher.run(new MultiCaseSupplierH(this, 0));
    }

    @Override
    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat adFormat, Activity activity, MaxAdViewAdapterListener listener) {
        // Calling super here, not this.loadAdViewAd, keeps the deferred call from re-entering this
        // override and dispatching again.
        Dispatcher.run(() -> {
            super.loadAdViewAd(parameters, adFormat, activity, listener);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void loadInterstitialAd(MaxAdapterResponseParameters parameters, @Nullable Activity activity, MaxInterstitialAdapterListener listener) {
        // activity may be null, as the annotation allows; this override passes it to the parent as
        // is, with no check.
        Dispatcher.run(() -> {
            super.loadInterstitialAd(parameters, activity, listener);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void loadRewardedAd(MaxAdapterResponseParameters parameters, @Nullable Activity activity, MaxRewardedAdapterListener listener) {
        // Same pattern as the interstitial load: the rewarded listener and the nullable activity
        // reach the parent untouched.
        Dispatcher.run(() -> {
            super.loadRewardedAd(parameters, activity, listener);
            return Unit.INSTANCE;
        });
    }

    /**
     * Instance bridge because the static runSuperOnDestroy cannot call super.
     */
    private Unit callSuperOnDestroy() {
        super.onDestroy();
        return Unit.INSTANCE;
    }

    // Lets the shared supplier class run the superclass teardown.
    public static Unit runSuperOnDestroy(MintegralMediationAdapterS adapter) {
        return adapter.callSuperOnDestroy();
    }
}
