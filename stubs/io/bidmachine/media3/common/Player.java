// Stand-in for BidMachine's repackaged media3 Player: its listener type, as the merged lambda battery.DelegatingConsumer passes it on.
package io.bidmachine.media3.common;

public interface Player {
    interface Listener {
    }
}
