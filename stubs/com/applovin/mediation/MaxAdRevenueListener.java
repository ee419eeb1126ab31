// Stand-in for AppLovin MAX's MaxAdRevenueListener: hears the paid value (the MaxAd's revenue) of a shown ad.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
