// Stand-in for AppLovin MAX's InMobi network adapter; loads nothing.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinSdk;

public class InMobiMediationAdapter extends MediationAdapterBase {
    public InMobiMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }
}
