// Stand-in for AppLovin MAX's TikTok/Pangle network adapter; loads nothing.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinSdk;

public class ByteDanceMediationAdapter extends MediationAdapterBase {
    public ByteDanceMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }
}
