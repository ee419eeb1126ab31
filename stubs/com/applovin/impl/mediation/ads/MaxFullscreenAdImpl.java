// Stand-in for an AppLovin MAX SDK internal (MaxFullscreenAdImpl) that the merged lambdas in androidx.profileinstaller call; it does nothing.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void i(MaxFullscreenAdImpl target) {
    }
}
