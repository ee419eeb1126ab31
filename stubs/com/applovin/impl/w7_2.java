// Stand-in for an AppLovin SDK internal (w7_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.applovin.impl;

public class w7_2 {
    public static void a(com.applovin.impl.w7_2 a0, java.lang.ref.WeakReference a1) {
    }
}
