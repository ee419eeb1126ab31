// Stand-in for an AppLovin SDK internal (AppLovinAdServiceImpl) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public static void e(com.applovin.impl.sdk.AppLovinAdServiceImpl a0, com.applovin.impl.p1_2 a1) {
    }
}
