// Stand-in for an ironSource SDK internal (lifecycle.b_2) that the merged lambda androidx.activity.b_2 (kind 3) calls; it does nothing.
package com.ironsource.lifecycle;

public class b_2 {
    public static void e(b_2 target) {
    }
}
