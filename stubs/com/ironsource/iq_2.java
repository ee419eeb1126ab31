// Stand-in for an ironSource SDK internal (iq_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.ironsource;

public class iq_2 {
    public static void k(com.ironsource.iq_2 a0) {
    }

    public static void j(com.ironsource.iq_2 a0) {
    }

    public static void f(com.ironsource.iq_2 a0) {
    }

    public static void g(com.ironsource.iq_2 a0) {
    }
}
