// Stand-in for an AppLovin SDK internal (p1_2) that the merged lambdas in com.amazon.device.ads and
// battery.DelegatingConsumer call; it does nothing.
package com.applovin.impl;

public class p1_2 {

    public static void g(p1_2 target, android.view.View view) {
    }
}
