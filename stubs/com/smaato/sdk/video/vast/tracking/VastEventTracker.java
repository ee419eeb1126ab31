// Stand-in for a Smaato SDK internal (VastEventTracker) that the merged lambdas in com.renlarix.sdk.mraid.MraidCallbackAdapter call; it does nothing.
package com.smaato.sdk.video.vast.tracking;

public class VastEventTracker {
    public static boolean b(VastEventTracker a0, com.smaato.sdk.video.vast.model.Tracking a1) {
        return false;
    }
}
