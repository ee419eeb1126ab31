// Stand-in for an AppLovin SDK internal (b4_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.applovin.impl;

public class b4_2 {
    public static void n(com.applovin.impl.b4_2 a0) {
    }

    public static void s(com.applovin.impl.b4_2 a0) {
    }

    public static void q(com.applovin.impl.b4_2 a0) {
    }

    public static void k(com.applovin.impl.b4_2 a0) {
    }

    public static void j(com.applovin.impl.b4_2 a0) {
    }
}
