// Stand-in for the Smaato SDK's LifecycleAdapter: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.lifecycle;

public class LifecycleAdapter {
    public static void notifyObserverStarted(LifecycleAdapter owner, Lifecycle.Observer observer) {
    }

    public static void notifyObserverStopped(LifecycleAdapter owner, Lifecycle.Observer observer) {
    }

    public static void notifyObserverDestroyed(LifecycleAdapter owner, Lifecycle.Observer observer) {
    }
}
