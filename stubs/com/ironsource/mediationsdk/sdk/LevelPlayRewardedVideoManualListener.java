// Stand-in for ironSource (LevelPlay) SDK's manual rewarded load listener, with the shown ad's callbacks.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface LevelPlayRewardedVideoManualListener {
    void onAdReady(AdInfo info);

    void onAdLoadFailed(IronSourceError error);

    /**
     * These have empty defaults here, but the SDK declares them abstract.
     */
    default void onAdOpened(AdInfo info) {
    }

    default void onAdShowFailed(IronSourceError error, AdInfo info) {
    }

    default void onAdRewarded(AdInfo info) {
    }

    default void onAdClosed(AdInfo info) {
    }
}
