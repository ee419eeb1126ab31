// Stand-in for an AppLovin SDK internal (t1_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.applovin.impl;

public class t1_2 {
    public static void z(com.applovin.impl.t1_2 a0) {
    }

    public static void G(com.applovin.impl.t1_2 a0) {
    }

    public static void H(com.applovin.impl.t1_2 a0) {
    }

    public static void A(t1_2 target) {
    }
}
