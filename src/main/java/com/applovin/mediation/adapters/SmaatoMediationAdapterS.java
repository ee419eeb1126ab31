/*
 * Subclass of the Smaato adapter that reports the SmaatoCustom network and hands teardown to
 * Dispatcher.run as MultiCaseSupplierD case 0, which comes back through runSuperOnDestroy.
 */
package com.applovin.mediation.adapters;

import dispatch.Dispatcher;

import androidx.annotation.Keep;

import com.applovin.sdk.AppLovinSdk;
import com.lorrafen.ads.AdNetwork;

import kotlin.Unit;

@Keep
public class SmaatoMediationAdapterS extends SmaatoMediationAdapter {
    public SmaatoMediationAdapterS(AppLovinSdk sdk) {
        super(sdk);
        adNetwork = AdNetwork.SmaatoCustom.INSTANCE;
    }

    @Override
    public void onDestroy() {
        Dispatcher.run(new MultiCaseSupplierD(this, 0));
    }

    /**
     * Instance bridge, needed because the static helper cannot use super.
     */
    private Unit callSuperOnDestroy() {
        super.onDestroy();
        return Unit.INSTANCE;
    }

    // Lets the shared supplier class run the superclass teardown.
    public static Unit runSuperOnDestroy(SmaatoMediationAdapterS adapter) {
        return adapter.callSuperOnDestroy();
    }
}
