// Stand-in for AppLovin MAX's MaxAd: a loaded ad's revenue (in dollars) and network.
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();

    String getNetworkName();
}
