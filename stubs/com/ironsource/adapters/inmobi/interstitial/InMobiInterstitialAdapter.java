// Stand-in for ironSource's InMobi adapter internal (InMobiInterstitialAdapter) that the merged lambdas in androidx.profileinstaller call; it does nothing.
package com.ironsource.adapters.inmobi.interstitial;

import com.inmobi.ads.InMobiInterstitial;

public class InMobiInterstitialAdapter {
    public static void a(InMobiInterstitial interstitial) {
    }
}
