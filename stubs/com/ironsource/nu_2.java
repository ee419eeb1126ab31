// Stand-in for an ironSource SDK internal (nu_2) that the merged lambda androidx.activity.SwitchRunnable (type 7) calls; it does nothing.
package com.ironsource;

public class nu_2 {
    public static void f(nu_2 target) {
    }
}
