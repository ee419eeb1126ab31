// Stand-in for an SDK internal (BidMachine's media3 PlayerControlView) that the merged lambda androidx.activity.n_2 calls; it does nothing.
package io.bidmachine.media3.ui;

public class PlayerControlView {
    public static void a(PlayerControlView a0) {
    }
}
