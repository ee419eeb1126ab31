// Stand-in for InMobi SDK's InMobiInterstitial; shows nothing.
package com.inmobi.ads;

public class InMobiInterstitial {
}
