// Stand-in for HyBid's VAST rewarded activity, whose internal the merged lambda androidx.work.b_2 (kind 17) calls; it does nothing.
package net.pubnative.lite.sdk.rewarded.activity;

public class VastRewardedActivity {
    public static void d(VastRewardedActivity activity) {
    }
}
