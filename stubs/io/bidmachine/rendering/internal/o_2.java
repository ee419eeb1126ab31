// Stand-in for a BidMachine rendering internal (o_2), which the merged lambda androidx.compose.animation.a_2 calls; it does nothing.
package io.bidmachine.rendering.internal;

public class o_2 {
    public void pause() {
    }
}
