// Stand-in for an ironSource SDK internal (y_2) that the merged lambda androidx.activity.SwitchRunnable (type 8) calls; it does nothing.
package com.ironsource;

public class y_2 {
    public static void f(y_2 target) {
    }
}
