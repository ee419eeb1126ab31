// Stand-in for AppLovin MAX's IronSource network adapter; loads nothing.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinSdk;

public class IronSourceMediationAdapter extends MediationAdapterBase {
    public IronSourceMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }
}
