// Stand-in for an internal of BidMachine's repackaged media3 player, which commerce.DelegatingAdapter passes on.
package io.bidmachine.media3.exoplayer;

public class l0_2 {
}
