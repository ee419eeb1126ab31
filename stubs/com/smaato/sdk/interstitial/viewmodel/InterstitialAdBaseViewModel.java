// Stand-in for the Smaato SDK's InterstitialAdBaseViewModel: only the members that the Smaato and video pieces call.
package com.smaato.sdk.interstitial.viewmodel;

public class InterstitialAdBaseViewModel {
    public static void onLoadFailed(InterstitialAdBaseViewModel model, Throwable error) {
    }
}
