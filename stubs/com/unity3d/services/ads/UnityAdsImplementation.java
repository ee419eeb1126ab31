// Stand-in for a Unity Ads internal (UnityAdsImplementation) that the merged lambda androidx.activity.b_2 (kind 6) calls; it does nothing.
package com.unity3d.services.ads;

public class UnityAdsImplementation {
    public static void c(com.unity3d.ads.IUnityAdsInitializationListener listener) {
    }
}
