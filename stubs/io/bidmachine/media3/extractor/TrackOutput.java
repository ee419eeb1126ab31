// Stand-in for BidMachine's media3 TrackOutput, which the merged lambda android.support.v4.media.c_2 hands on.
package io.bidmachine.media3.extractor;

public interface TrackOutput {
}
