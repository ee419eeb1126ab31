// Stand-in for a BidMachine rendering internal (o_2), which the merged lambdas androidx.compose.animation.a_2 and b_2 call; it does nothing.
package io.bidmachine.rendering.internal;

public class o_2 {
    public void pause() {
    }

    public void m() {
    }
}
