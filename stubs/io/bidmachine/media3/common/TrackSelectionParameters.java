// Stand-in for a BidMachine SDK internal (TrackSelectionParameters) that the merged lambdas in com.renlarix.sdk.mraid.MraidCallbackAdapter call; it does nothing.
package io.bidmachine.media3.common;

public class TrackSelectionParameters {
}
