// Stand-in for the Smaato SDK's InterstitialAdBaseDelegate: only the members that the Smaato and video pieces call.
package com.smaato.sdk.interstitial.view;

import com.smaato.sdk.core.util.fi.Consumer;

public class InterstitialAdBaseDelegate {
    public static void notifyCallback(Consumer callback) {
    }

    public static void g(InterstitialAdBaseDelegate delegate) {
    }
}
