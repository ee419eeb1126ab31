// Stand-in for BidMachine's media3 sliding percentile: its samples, compared by value.
package io.bidmachine.media3.exoplayer.upstream;

public final class SlidingPercentile {
    public static int a(b_2 first, b_2 second) {
        return Float.compare(first.value, second.value);
    }

    public static final class b_2 {
        public final float value;

        public b_2(float value) {
            this.value = value;
        }
    }
}
