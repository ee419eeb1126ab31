// Stand-in for BidMachine's repackaged media3 Tracks: only the type that merged lambdas name.
package io.bidmachine.media3.common;

public class Tracks {
}
