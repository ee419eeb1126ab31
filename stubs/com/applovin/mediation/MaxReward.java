// Stand-in for AppLovin MAX's MaxReward: the reward a rewarded ad gives.
package com.applovin.mediation;

public interface MaxReward {
}
