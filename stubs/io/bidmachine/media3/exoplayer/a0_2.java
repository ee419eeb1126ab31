// Stand-in for an internal of BidMachine's repackaged media3 player (a0_2): the listener calls the merged lambdas
// battery.ForwardingAction makes; it does nothing.
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.VideoSize;

public class a0_2 {
    public static class c_2 {
        public static void e(VideoSize videoSize, Player.Listener listener) {
        }
    }
}
