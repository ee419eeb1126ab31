// Stand-in for BidMachine's repackaged media3 player internal: the listener call the merged lambda commerce.DelegatingAdapter makes; it does nothing.
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.Player;

public class a0_2 {
    public static void s(l0_2 playbackInfo, Player.Listener listener) {
    }
}
