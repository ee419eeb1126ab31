// Stand-in for BidMachine's repackaged media3 player internals: the listener calls that the merged lambdas
// commerce.DelegatingAdapter, com.renlarix.sdk.mraid.MraidCallbackAdapter, battery.ForwardingAction and
// com.google.android.exoplayer2.analytics.a0_2 make; they do nothing.
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.VideoSize;

public class a0_2 {
    public static void s(l0_2 playbackInfo, Player.Listener listener) {
    }

    public static void k(io.bidmachine.media3.common.TrackSelectionParameters a0, Player.Listener a1) {
    }

    public static void p(io.bidmachine.media3.common.MediaMetadata metadata, Player.Listener listener) {
    }

    public static class c_2 {
        public static void e(VideoSize videoSize, Player.Listener listener) {
        }

        public static void h(c_2 event, Player.Listener listener) {
        }
    }
}
