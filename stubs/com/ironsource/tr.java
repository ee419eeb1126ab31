// Stand-in for an ironSource SDK internal (tr) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.ironsource;

public class tr {
    public static void d(com.ironsource.ir_2 a0) {
    }

    public static void e(com.ironsource.or a0) {
    }
}
