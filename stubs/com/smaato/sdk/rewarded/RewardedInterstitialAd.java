// Stand-in for the Smaato SDK's RewardedInterstitialAd: only the members that the Smaato and video pieces call.
package com.smaato.sdk.rewarded;

public class RewardedInterstitialAd {
}
