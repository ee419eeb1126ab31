// Stand-in for the Smaato SDK's InterstitialAd: only the members that the Smaato and video pieces call.
package com.smaato.sdk.interstitial;

public class InterstitialAd {
}
