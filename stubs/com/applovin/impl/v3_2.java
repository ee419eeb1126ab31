// Stand-in for an AppLovin SDK internal (v3_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.applovin.impl;

public class v3_2 {
    public static void d(com.applovin.impl.v3_2 a0) {
    }

    public static void f(com.applovin.impl.v3_2 target, String value) {
    }
}
