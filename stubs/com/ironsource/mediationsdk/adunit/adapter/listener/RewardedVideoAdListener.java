// Stand-in for ironSource (LevelPlay) SDK's custom-adapter RewardedVideoAdListener.
package com.ironsource.mediationsdk.adunit.adapter.listener;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

public interface RewardedVideoAdListener {
    void onAdLoadSuccess();
    void onAdLoadFailed(AdapterErrorType type, int errorCode, String errorMessage);
    void onAdOpened();
    void onAdShowSuccess();
    void onAdShowFailed(int errorCode, String errorMessage);
    void onAdClicked();
    void onAdStarted();
    void onAdRewarded();
    void onAdClosed();
}
