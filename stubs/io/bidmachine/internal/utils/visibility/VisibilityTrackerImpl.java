// Stand-in for a BidMachine SDK internal (VisibilityTrackerImpl) that the merged lambdas in com.renlarix.sdk.mraid.MraidCallbackAdapter call; it does nothing.
package io.bidmachine.internal.utils.visibility;

public class VisibilityTrackerImpl {
    public static Object j(String a0) {
        return null;
    }
}
