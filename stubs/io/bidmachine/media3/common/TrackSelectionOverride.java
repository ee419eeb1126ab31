// Stand-in for BidMachine's media3 track selection override creator step, which the merged lambda androidx.compose.animation.e calls; it does nothing.
package io.bidmachine.media3.common;

public class TrackSelectionOverride {
    public static Bundleable a(android.os.Bundle a0) {
        return null;
    }
}
