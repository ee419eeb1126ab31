// Stand-in for HyBid (PubNative/Verve) SDK's HyBid: keeps the test mode.
package net.pubnative.lite.sdk;

public class HyBid {
    public static boolean testMode;

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }
}
