// Stand-in for BidMachine's media3 RequirementsWatcher, whose network-callback internal (c_2) the merged lambda androidx.activity.b_2 (kind 9) calls; it does nothing.
package io.bidmachine.media3.exoplayer.scheduler;

public class RequirementsWatcher {
    public static class c_2 {
        public static void b(c_2 target) {
        }
    }
}
