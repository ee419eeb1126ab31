// Stand-in for an AppLovin SDK internal (i3_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.applovin.impl;

public class i3_2 {
    public void h() {
    }
}
