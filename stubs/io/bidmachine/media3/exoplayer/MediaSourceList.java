// Stand-in for BidMachine's media3 MediaSourceList: the static call on its event forwarder (a_2) that
// the merged lambda androidx.activity.i kind 1 makes; it does nothing.
package io.bidmachine.media3.exoplayer;

import android.util.Pair;

public class MediaSourceList {
    public static final class a_2 {
        public static void g(a_2 forwarder, Pair pair, int index) {
        }
    }
}
