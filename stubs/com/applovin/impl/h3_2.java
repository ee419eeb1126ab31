// Stand-in for an AppLovin SDK internal (h3_2, a list adapter) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.applovin.impl;

public class h3_2 {
    public void notifyDataSetChanged() {
    }
}
