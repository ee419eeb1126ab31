// Stand-in for BidMachine's media3 VideoRendererEventListener: the static call on its EventDispatcher
// that the merged lambda androidx.browser.trusted.i kind 8 makes; it does nothing.
package io.bidmachine.media3.exoplayer.video;

public interface VideoRendererEventListener {
    final class EventDispatcher {
        public static void c(EventDispatcher dispatcher, String decoderName) {
        }
    }
}
