// Stand-in for BidMachine's media3 audio renderer event dispatcher, whose steps the merged lambdas
// androidx.room.DualTargetRunnable and androidx.work.impl.utils.d_2 call; they do nothing.
package io.bidmachine.media3.exoplayer.audio;

import io.bidmachine.media3.exoplayer.DecoderCounters;

public interface AudioRendererEventListener {
    final class EventDispatcher {
        public static void b(EventDispatcher dispatcher, DecoderCounters counters) {
        }

        public static void i(EventDispatcher dispatcher, Exception error) {
        }
    }
}
