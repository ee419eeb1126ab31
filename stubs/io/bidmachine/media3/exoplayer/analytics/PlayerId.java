// Stand-in for BidMachine's media3 PlayerId, which the merged lambda android.support.v4.media.c_2 hands on.
package io.bidmachine.media3.exoplayer.analytics;

public class PlayerId {
}
