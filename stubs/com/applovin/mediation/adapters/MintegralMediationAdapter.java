// Stand-in for AppLovin MAX's Mintegral network adapter; loads nothing.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinSdk;

public class MintegralMediationAdapter extends MediationAdapterBase {
    public MintegralMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }
}
