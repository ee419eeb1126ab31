// Stand-in for BidMachine's media3 VideoFrameReleaseHelper (an SDK internal): its display listener type and the
// display-change step that the merged lambda com.google.android.exoplayer2.analytics.a0_2 calls; it does nothing.
package io.bidmachine.media3.exoplayer.video;

import android.view.Display;

public final class VideoFrameReleaseHelper {
    public interface DisplayHelper {
        interface Listener {
            void onDefaultDisplayChanged(Display defaultDisplay);
        }
    }

    public static void a(VideoFrameReleaseHelper helper, Display defaultDisplay) {
    }
}
