// Stand-in for BidMachine's repackaged media3 SimpleBasePlayer: the listener calls the merged lambdas battery.DelegatingConsumer and exoplayer2.analytics.a0_2 make; they do nothing.
package io.bidmachine.media3.common;

public class SimpleBasePlayer {
    public static final class State {
    }

    public static void o(State state, Player.Listener listener) {
    }

    public static void f(State state, Player.Listener listener) {
    }

    public static void g(State state, Player.Listener listener) {
    }

    public static void m(State state, Player.Listener listener) {
    }

    public static void p(State state, Player.Listener listener) {
    }

    public static void B(State state, Player.Listener listener) {
    }
}
