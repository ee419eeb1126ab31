// Stand-in for a BidMachine SDK internal (DefaultDrmSession) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package io.bidmachine.media3.exoplayer.drm;

public class DefaultDrmSession {
}
