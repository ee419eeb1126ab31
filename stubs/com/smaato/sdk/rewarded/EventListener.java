// Stand-in for the Smaato SDK's EventListener: only the members that the Smaato and video pieces call.
package com.smaato.sdk.rewarded;

/**
 * Smaato's rewarded EventListener also has onAdFailedToLoad, onAdError and onAdReward, which this
 * stub lacks.
 */
public interface EventListener {
    void onAdLoaded(RewardedInterstitialAd ad);

    void onAdStarted(RewardedInterstitialAd ad);

    void onAdClicked(RewardedInterstitialAd ad);

    void onAdClosed(RewardedInterstitialAd ad);

    void onAdTTLExpired(RewardedInterstitialAd ad);
}
