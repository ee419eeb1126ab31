// Stand-in for an ironSource SDK internal (cl_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.ironsource;

public class cl_2 {
    public static void r(com.ironsource.cl_2 a0) {
    }

    public static void j(com.ironsource.cl_2 a0) {
    }

    public static void p(com.ironsource.cl_2 a0) {
    }
}
