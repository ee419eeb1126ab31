// Stand-in for a Smaato SDK internal (OMWebViewViewabilityTracker) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.smaato.sdk.core.openmeasurement;

public class OMWebViewViewabilityTracker {
    public static void a(com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker a0) {
    }
}
