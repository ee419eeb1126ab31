// Stand-in for a Smaato SDK internal (VastBeaconTracker) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.smaato.sdk.video.vast.tracking;

public class VastBeaconTracker {
    public static void a(com.smaato.sdk.video.vast.tracking.VastBeaconTracker a0, java.util.Set a1) {
    }
}
