// Stand-in for AppLovin MAX's MaxRewardedAdListener: the ad callbacks and the reward.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
