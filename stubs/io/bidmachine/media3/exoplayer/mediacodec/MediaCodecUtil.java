// Stand-in for a BidMachine SDK internal (MediaCodecUtil) that the merged lambdas in com.renlarix.sdk.mraid.MraidCallbackAdapter call; it does nothing.
package io.bidmachine.media3.exoplayer.mediacodec;

public class MediaCodecUtil {
    public interface ScoreProvider<T> {
        int getScore(T t);
    }

    public static int b(io.bidmachine.media3.common.Format a0, MediaCodecInfo a1) {
        return 0;
    }
}
