// Stand-in for the Smaato SDK's ViewLifecycle: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.lifecycle;

public class ViewLifecycle {
    public static void notifyObserverStarted(ViewLifecycle owner, Lifecycle.Observer observer) {
    }

    public static void notifyObserverStopped(ViewLifecycle owner, Lifecycle.Observer observer) {
    }
}
