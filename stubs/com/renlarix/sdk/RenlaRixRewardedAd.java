// Stand-in for the RenlaRix SDK's rewarded ad, whose internal the merged lambda androidx.activity.SwitchRunnable (type 9) calls; it does nothing.
package com.renlarix.sdk;

public class RenlaRixRewardedAd {
    public static void g(RenlaRixRewardedAd ad) {
    }
}
