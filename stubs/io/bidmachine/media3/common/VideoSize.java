// Stand-in for BidMachine's repackaged media3 VideoSize.
package io.bidmachine.media3.common;

public final class VideoSize {
}
