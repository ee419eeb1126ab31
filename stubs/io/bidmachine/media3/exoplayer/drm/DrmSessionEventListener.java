// Stand-in for BidMachine's media3 DrmSessionEventListener: its event dispatcher's keys-removed report, which the merged
// lambda androidx.activity.compose.ComposeUtils calls; it does nothing.
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSessionEventListener {
    class EventDispatcher {
        /**
         * Empty here; media3 posts onDrmKeysRemoved to each registered listener on its handler.
         */
        public void drmKeysRemoved() {
        }
    }
}
