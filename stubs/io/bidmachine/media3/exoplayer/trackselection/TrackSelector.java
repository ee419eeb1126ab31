// Stand-in for BidMachine's media3 track selector: its invalidation listener type.
package io.bidmachine.media3.exoplayer.trackselection;

public class TrackSelector {
    public interface InvalidationListener {
        void onTrackSelectionsInvalidated();
    }
}
