// Stand-in for BidMachine's repackaged media3 player internals: the listener calls that the merged lambdas
// commerce.DelegatingAdapter and com.renlarix.sdk.mraid.MraidCallbackAdapter make; they do nothing.
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.Player;

public class a0_2 {
    public static void s(l0_2 playbackInfo, Player.Listener listener) {
    }

    public static void k(io.bidmachine.media3.common.TrackSelectionParameters a0, Player.Listener a1) {
    }
}
