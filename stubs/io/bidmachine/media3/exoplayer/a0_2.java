// Stand-in for a BidMachine SDK internal (a0_2) that the merged lambdas in com.renlarix.sdk.mraid.MraidCallbackAdapter call; it does nothing.
package io.bidmachine.media3.exoplayer;

public class a0_2 {
    public static void k(io.bidmachine.media3.common.TrackSelectionParameters a0, io.bidmachine.media3.common.Player.Listener a1) {
    }
}
