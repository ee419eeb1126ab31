// Stand-in for an AppLovin SDK internal (z3_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.applovin.impl;

public class z3_2 {
    public static void a(com.applovin.impl.z3_2 a0) {
    }

    public static void b(z3_2 target) {
    }
}
