// Stand-in for ironSource (LevelPlay) SDK's IronSource: keeps the rewarded listener; loads nothing.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO }

    public static LevelPlayRewardedVideoManualListener rewardedListener;

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedListener = listener;
    }

    public static void loadRewardedVideo() {
    }
}
