// Stand-in for an ironSource SDK internal (pj_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.ironsource;

public class pj_2 {
    public static void c(com.unity3d.ironsourceads.InitListener a0) {
    }
}
