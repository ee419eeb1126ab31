// Stand-in for a BidMachine SDK internal (TrackSelectionParameters) that the merged lambdas in com.renlarix.sdk.mraid.MraidCallbackAdapter
// and androidx.compose.animation.core.a_2 call; it does nothing.
package io.bidmachine.media3.common;

import android.os.Bundle;

public class TrackSelectionParameters implements Bundleable {
    public static TrackSelectionParameters fromBundle(Bundle bundle) {
        // Returns null, while media3's fromBundle builds the parameters from the bundle's entries.
        return null;
    }
}
