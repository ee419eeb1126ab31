// Stand-in for a BidMachine SDK internal (p_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package io.bidmachine.media3.ui;

public class p_2 {
    public static void h(io.bidmachine.media3.ui.p_2 a0) {
    }

    public static void f(io.bidmachine.media3.ui.p_2 a0) {
    }

    public static void a(io.bidmachine.media3.ui.p_2 a0) {
    }

    public static void j(io.bidmachine.media3.ui.p_2 a0) {
    }
}
