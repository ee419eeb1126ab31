// Stand-in for AppLovin MAX's Vungle network adapter; loads nothing.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinSdk;

public class VungleMediationAdapter extends MediationAdapterBase {
    public VungleMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }
}
