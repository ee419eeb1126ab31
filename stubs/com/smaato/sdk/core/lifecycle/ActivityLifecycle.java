// Stand-in for the Smaato SDK's ActivityLifecycle: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.lifecycle;

public class ActivityLifecycle {
    public static void a(ActivityLifecycle owner, Lifecycle.Observer observer) {
    }

    public static void c(ActivityLifecycle owner, Lifecycle.Observer observer) {
    }

    public static void d(ActivityLifecycle owner, Lifecycle.Observer observer) {
    }

    public static void f(ActivityLifecycle owner, Lifecycle.Observer observer) {
    }

    public static void notifyObserverStarted(ActivityLifecycle owner, Lifecycle.Observer observer) {
    }

    public static void notifyObserverStopped(ActivityLifecycle owner, Lifecycle.Observer observer) {
    }
}
