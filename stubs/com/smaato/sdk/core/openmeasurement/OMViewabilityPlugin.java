// Stand-in for a Smaato SDK internal (OMViewabilityPlugin) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.smaato.sdk.core.openmeasurement;

public class OMViewabilityPlugin {
    public static void e(android.content.Context a0) {
    }
}
