// Stand-in for a Vungle SDK internal (the fullscreen ad's play callback) that the merged lambda androidx.room.MultiActionRunnable calls; it does nothing.
package com.vungle.ads;

public class BaseFullscreenAd$play$2 {
    public static void d(com.vungle.ads.BaseFullscreenAd a0) {
    }
}
