// Stand-in for ironSource's Vungle interstitial adapter, whose internal the merged lambda androidx.work.b_2 (kind 10) calls; it does nothing.
package com.ironsource.adapters.vungle.interstitial;

public class VungleInterstitialAdapter {
    public static void a(com.vungle.ads.InterstitialAd ad) {
    }
}
