// Stand-in for BidMachine's repackaged media3 FlagSet: only the type that merged lambdas name.
package io.bidmachine.media3.common;

public final class FlagSet {
}
