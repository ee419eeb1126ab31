// Stand-in for Vungle's interstitial ad, as the merged lambda androidx.work.b_2 (kind 10) hands it to the ironSource Vungle adapter.
package com.vungle.ads;

public class InterstitialAd {
}
