// Stand-in for the Smaato SDK's EventListener: only the members that the Smaato and video pieces call.
package com.smaato.sdk.interstitial;

/**
 * Smaato's interstitial EventListener also has onAdFailedToLoad and onAdError, which this stub
 * lacks.
 */
public interface EventListener {
    void onAdLoaded(InterstitialAd ad);

    void onAdClosed(InterstitialAd ad);

    void onAdClicked(InterstitialAd ad);

    void onAdOpened(InterstitialAd ad);
}
