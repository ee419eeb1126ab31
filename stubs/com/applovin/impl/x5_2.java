// Stand-in for an AppLovin SDK internal (x5_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.applovin.impl;

public class x5_2 {
    public static void l(com.applovin.impl.x5_2 a0) {
    }
}
