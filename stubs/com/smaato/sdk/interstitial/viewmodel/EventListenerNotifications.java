// Stand-in for the Smaato SDK's EventListenerNotifications: only the members that the Smaato and video pieces call.
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.interstitial.EventListener;

/**
 * Every method has an empty body, so no listener callback is ever invoked.
 */
public class EventListenerNotifications {
    public static void g(EventListenerNotifications notifications, EventListener listener) {
    }

    public static void n(EventListenerNotifications notifications, EventListener listener) {
    }

    public static void e(EventListenerNotifications notifications, EventListener listener) {
    }

    public static void notifyAdLoaded(EventListenerNotifications notifications, EventListener listener) {
    }

    public static void notifyAdFailed(EventListenerNotifications notifications, EventListener listener) {
    }

    public static void notifyAdImpression(EventListenerNotifications notifications, EventListener listener) {
    }
}
