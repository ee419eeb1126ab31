/*
 * Subclass of the Vungle adapter that reports the VungleCustom network and routes teardown and
 * ad-view loading through Dispatcher.run. Teardown is sent as MultiCaseSupplierE case 0, which
 * calls back into runSuperOnDestroy; loading wraps the parent loadAdViewAd in a lambda that
 * returns Unit.
 */
package com.applovin.mediation.adapters;

import dispatch.Dispatcher;

import android.app.Activity;

import androidx.annotation.Keep;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.lorrafen.ads.AdNetwork;

import kotlin.Unit;

@Keep
public class VungleMediationAdapterS extends VungleMediationAdapter {

    public VungleMediationAdapterS(AppLovinSdk sdk) {
        super(sdk);
        adNetwork = AdNetwork.VungleCustom.INSTANCE;
    }

    @Override
    public void onDestroy() {
        Dispatcher.run(new MultiCaseSupplierE(this, 0));
    }

    @Override
    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat adFormat, Activity activity, MaxAdViewAdapterListener listener) {
        // super in the lambda binds to VungleMediationAdapter, so the deferred call does not
        // re-enter this override.
        Dispatcher.run(() -> {
            super.loadAdViewAd(parameters, adFormat, activity, listener);
            return Unit.INSTANCE;
        });
    }

    /**
     * Bridge for runSuperOnDestroy, since static code cannot call super.
     */
    private Unit callSuperOnDestroy() {
        super.onDestroy();
        return Unit.INSTANCE;
    }

    // Lets the shared supplier class run the superclass teardown.
    public static Unit runSuperOnDestroy(VungleMediationAdapterS adapter) {
        return adapter.callSuperOnDestroy();
    }
}
