// Stand-in for an AppLovin SDK internal (a_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.applovin.impl.adview;

public class a_2 {
    public static void k(com.applovin.impl.adview.a_2 a0) {
    }

    public static void p(a_2 target) {
    }
}
