// Stand-in for an AppLovin SDK internal (y5_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.applovin.impl;

public class y5_2 {
    public static void h(com.applovin.impl.y5_2 a0) {
    }
}
