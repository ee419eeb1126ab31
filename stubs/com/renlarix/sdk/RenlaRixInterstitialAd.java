// Stand-in for the RenlaRix ad SDK's interstitial: the internal step the merged lambda battery.ForwardingAction hands a value to; it does nothing.
package com.renlarix.sdk;

public class RenlaRixInterstitialAd {
    public static void e(RenlaRixInterstitialAd ad, String value) {
    }

    public static Object d(RenlaRixInterstitialAd ad) {
        return kotlin.Unit.INSTANCE;
    }
}
