// Stand-in for a BidMachine SDK internal (MediaCodecInfo) that the merged lambdas in com.renlarix.sdk.mraid.MraidCallbackAdapter call; it does nothing.
package io.bidmachine.media3.exoplayer.mediacodec;

public class MediaCodecInfo {
}
