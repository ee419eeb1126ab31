// Stand-in for an ironSource SDK internal (ru_2) that the merged lambda androidx.activity.b_2 (kind 4) calls; it does nothing.
package com.ironsource;

public class ru_2 {
    public static void i(ru_2 target) {
    }
}
