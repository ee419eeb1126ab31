// Stand-in for ironSource (LevelPlay) SDK's IronSource: keeps the listeners and consent settings. A LevelPlay rewarded
// or interstitial load fills, a moment later on the main thread, with a placeholder ad if the ads config names an ad unit
// for its format (server.AdUnits; no fill for another, or while a test sets noFill),
// which is closed only when the code or a test calls closeShownAd(); a demand-only load answers no fill.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import java.util.HashMap;
import java.util.Map;
import server.AdUnits;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO }

    public static LevelPlayRewardedVideoManualListener rewardedListener;

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedListener = listener;
    }

    /** Set by a test: LevelPlay loads answer no fill. */
    public static volatile boolean noFill;
    private static final AdInfo placeholder = new AdInfo(0.001, "placeholder", "placeholder", "placeholder");
    private static boolean rewardedLoaded, interstitialLoaded;
    private static Runnable closeShown;

    public static void loadRewardedVideo() {
        // Fills or fails on the next main-looper turn, going only by the ads config and noFill and
        // sending no request, where the real SDK fetches an ad over the network.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (rewardedListener == null) return;
            rewardedLoaded = !noFill && AdUnits.hasFormat("rewarded");
            if (rewardedLoaded) rewardedListener.onAdReady(placeholder);
            else rewardedListener.onAdLoadFailed(new IronSourceError("no fill"));
        });
    }

    public static void showRewardedVideo(String placementName) {
        LevelPlayRewardedVideoManualListener listener = rewardedListener;
        if (listener == null) return;
        if (!rewardedLoaded) {
            listener.onAdShowFailed(new IronSourceError("no ad"), null);
            return;
        }
        rewardedLoaded = false;
        // The ad stays open until closeShownAd runs, whereas the real SDK closes it when the user
        // dismisses it.
        closeShown = () -> {
            listener.onAdRewarded(placeholder);
            listener.onAdClosed(placeholder);
        };
        listener.onAdOpened(placeholder);
    }

    public static LevelPlayInterstitialListener interstitialListener;

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (interstitialListener == null) return;
            interstitialLoaded = !noFill && AdUnits.hasFormat("interstitial");
            if (interstitialLoaded) interstitialListener.onAdReady(placeholder);
            else interstitialListener.onAdLoadFailed(new IronSourceError("no fill"));
        });
    }

    public static void showInterstitial(String placementName) {
        LevelPlayInterstitialListener listener = interstitialListener;
        if (listener == null) return;
        if (!interstitialLoaded) {
            listener.onAdShowFailed(new IronSourceError("no ad"), null);
            return;
        }
        interstitialLoaded = false;
        closeShown = () -> listener.onAdClosed(placeholder);
        listener.onAdOpened(placeholder);
    }

    /** Whether a LevelPlay ad is on screen. */
    public static boolean isShowing() {
        return closeShown != null;
    }

    /** Closes the ad on screen (a rewarded one has been watched through). */
    public static void closeShownAd() {
        Runnable close = closeShown;
        closeShown = null;
        if (close != null) close.run();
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

    /**
     * The value is only kept here for tests to read, and nothing is handed on to mediation
     * adapters.
     */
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

    /**
     * Always answers no fill, unlike the real SDK, which requests an ad for the instance.
     */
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

    /**
     * Always fails to show, since no demand-only load here ever fills.
     */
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
