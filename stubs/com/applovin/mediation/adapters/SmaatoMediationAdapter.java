// Stand-in for AppLovin MAX's Smaato network adapter; loads nothing.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinSdk;

public class SmaatoMediationAdapter extends MediationAdapterBase {
    public SmaatoMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }
}
