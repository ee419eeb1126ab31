// Stand-in for the Smaato SDK's AndroidXLifecycle: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.lifecycle;

public class AndroidXLifecycle {
    public static void b(AndroidXLifecycle owner, Lifecycle.Observer observer) {
    }

    public static void c(AndroidXLifecycle owner, Lifecycle.Observer observer) {
    }

    public static void d(AndroidXLifecycle owner, Lifecycle.Observer observer) {
    }

    public static void e(AndroidXLifecycle owner, Lifecycle.Observer observer) {
    }

    public static void notifyObserverStarted(AndroidXLifecycle owner, Lifecycle.Observer observer) {
    }

    public static void notifyObserverStopped(AndroidXLifecycle owner, Lifecycle.Observer observer) {
    }
}
