// Stand-in for the Smaato SDK's InterstitialCsmAdLoader: only the members that the Smaato and video pieces call.
package com.smaato.sdk.interstitial.model.csm;

import java.util.HashMap;

public class InterstitialCsmAdLoader {
    public static void b(String key, HashMap map) {
    }

    public void loadAd() {
    }
}
