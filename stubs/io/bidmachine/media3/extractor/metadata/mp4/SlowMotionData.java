// Stand-in for BidMachine's media3 slow-motion metadata: its segments, compared by start time.
package io.bidmachine.media3.extractor.metadata.mp4;

public final class SlowMotionData {
    public static final class Segment {
        public final long startTimeMs;

        public Segment(long startTimeMs) {
            this.startTimeMs = startTimeMs;
        }

        public static int b(Segment first, Segment second) {
            // Equal start times compare equal here; media3's comparator then orders by end time
            // and speed divisor.
            return Long.compare(first.startTimeMs, second.startTimeMs);
        }
    }
}
