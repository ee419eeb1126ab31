// Stand-in for an ironSource SDK internal (an_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.ironsource;

public class an_2 {
    public static void Q(com.ironsource.an_2 a0) {
    }
}
