// Stand-in for Unity Ads SDK's UnityAds: keeps the debug mode.
package com.unity3d.ads;

public class UnityAds {
    public static boolean debugMode;

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }
}
