// Stand-in for a BidMachine SDK internal (m_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package io.bidmachine.media3.exoplayer.source;

public class m_2 {
    public static void d(io.bidmachine.media3.exoplayer.source.m_2 a0, io.bidmachine.media3.extractor.SeekMap a1) {
    }
}
