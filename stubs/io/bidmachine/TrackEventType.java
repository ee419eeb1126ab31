// Stand-in for a BidMachine SDK internal (TrackEventType) that the merged lambdas in com.renlarix.sdk.mraid.MraidCallbackAdapter call; it does nothing.
package io.bidmachine;

public class TrackEventType {
}
