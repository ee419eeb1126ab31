// Stand-in for the Smaato SDK's RewardedAdEventListenerNotifications: only the members that the Smaato and video pieces call.
package com.smaato.sdk.rewarded.viewmodel;

import com.smaato.sdk.rewarded.EventListener;

public class RewardedAdEventListenerNotifications {
    public static void g(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void notifyAdLoaded(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void notifyAdCompleted(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }
}
