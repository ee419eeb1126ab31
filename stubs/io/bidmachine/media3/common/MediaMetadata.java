// Stand-in for BidMachine's repackaged media3 MediaMetadata (an SDK internal), which the merged lambda
// com.google.android.exoplayer2.analytics.a0_2 hands on.
package io.bidmachine.media3.common;

public final class MediaMetadata {
}
