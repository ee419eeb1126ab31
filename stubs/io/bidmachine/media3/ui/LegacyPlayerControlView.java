// Stand-in for a BidMachine SDK internal (LegacyPlayerControlView) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package io.bidmachine.media3.ui;

public class LegacyPlayerControlView {
    /**
     * Does nothing here; media3 sets the view GONE and tells its visibility listeners.
     */
    public void hide() {
    }
}
