// Stand-in for a BidMachine SDK internal (s_2) that the merged lambdas in com.renlarix.sdk.mraid.MraidCallbackAdapter call; it does nothing.
package io.bidmachine;

public class s_2 {
    public static Object a(io.bidmachine.TrackEventType a0) {
        return null;
    }
}
