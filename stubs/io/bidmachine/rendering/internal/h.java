// Stand-in for a BidMachine rendering internal (h), which the merged lambda androidx.compose.animation.c_2 calls; it does nothing.
package io.bidmachine.rendering.internal;

public class h {
    public void b() {
    }
}
