// Stand-in for BidMachine's repackaged media3 Player: its listener type, as the merged lambda battery.DelegatingConsumer passes it on, and the step MediaBridge calls on it (does nothing).
package io.bidmachine.media3.common;

public interface Player {
    interface Listener {
        default void onRenderedFirstFrame() {
        }
    }
}
