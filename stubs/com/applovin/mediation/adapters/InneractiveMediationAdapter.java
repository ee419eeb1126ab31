// Stand-in for AppLovin MAX's DT Exchange (Inneractive) network adapter; loads nothing.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinSdk;

public class InneractiveMediationAdapter extends MediationAdapterBase {
    public InneractiveMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }
}
