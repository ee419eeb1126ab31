// Stand-in for an AppLovin SDK internal (a1_2) that the merged lambda androidx.activity.SwitchRunnable (type 3) calls; it does nothing.
package com.applovin.impl;

public class a1_2 {
    public static void e(a1_2 target) {
    }
}
