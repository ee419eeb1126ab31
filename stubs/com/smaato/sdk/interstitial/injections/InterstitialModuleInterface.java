// Stand-in for the Smaato SDK's InterstitialModuleInterface: only the members that the Smaato and video pieces call.
package com.smaato.sdk.interstitial.injections;

import com.smaato.sdk.core.di.DiRegistry;

public class InterstitialModuleInterface {
    public static void b(InterstitialModuleInterface module, DiRegistry registry) {
    }
}
