// Stand-in for an SDK internal (ironSource wi_2) that the merged lambda androidx.activity.n_2 calls; it does nothing.
package com.ironsource;

public class wi_2 {
    public static void f(wi_2 a0) {
    }
}
