// Stand-in for BidMachine's repackaged media3 TrackGroup: only the type that merged lambdas name.
package io.bidmachine.media3.common;

public class TrackGroup {
}
