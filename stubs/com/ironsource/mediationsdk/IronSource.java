// Stand-in for ironSource (LevelPlay) SDK's IronSource: keeps the listeners and consent settings; loads nothing
// (a demand-only load answers no fill).
package com.ironsource.mediationsdk;

import android.app.Activity;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import java.util.HashMap;
import java.util.Map;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO }

    public static LevelPlayRewardedVideoManualListener rewardedListener;

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedListener = listener;
    }

    public static void loadRewardedVideo() {
    }

    public static void showRewardedVideo(String placementName) {
    }

    /** The resumed activity, which ironSource shows its ads in. */
    public static Activity activity;

    public static void onResume(Activity resumed) {
        activity = resumed;
    }

    public static void onPause(Activity paused) {
        if (activity == paused) activity = null;
    }

    public static Boolean consent;
    public static final Map<String, String> metaData = new HashMap<>();
    public static boolean adaptersDebug;

    public static void setConsent(boolean value) {
        consent = value;
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static void setAdaptersDebug(boolean enabled) {
        adaptersDebug = enabled;
    }

    public static ISDemandOnlyInterstitialListener demandOnlyInterstitialListener;
    public static ISDemandOnlyRewardedVideoListener demandOnlyRewardedListener;

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        demandOnlyInterstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        demandOnlyRewardedListener = listener;
    }

    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        if (demandOnlyInterstitialListener != null) {
            demandOnlyInterstitialListener.onInterstitialAdLoadFailed(instanceId, new IronSourceError("no fill"));
        }
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        if (demandOnlyRewardedListener != null) {
            demandOnlyRewardedListener.onRewardedVideoAdLoadFailed(instanceId, new IronSourceError("no fill"));
        }
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        if (demandOnlyInterstitialListener != null) {
            demandOnlyInterstitialListener.onInterstitialAdShowFailed(instanceId, new IronSourceError("no ad"));
        }
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        if (demandOnlyRewardedListener != null) {
            demandOnlyRewardedListener.onRewardedVideoAdShowFailed(instanceId, new IronSourceError("no ad"));
        }
    }
}
