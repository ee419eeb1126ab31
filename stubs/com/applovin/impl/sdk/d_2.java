// Stand-in for an AppLovin SDK internal (d_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.applovin.impl.sdk;

public class d_2 {
    public static void c(com.applovin.impl.sdk.d_2 a0) {
    }
}
