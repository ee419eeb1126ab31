// Stand-in for an ironSource SDK internal (zk_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.ironsource;

public class zk_2 {
    public static void h(com.ironsource.zk_2 a0) {
    }

    public static void l(zk_2 target) {
    }
}
