// Stand-in for an ironSource SDK internal (su_2) that the merged lambda androidx.window.embedding.f (kind 5) calls; it does nothing.
package com.ironsource;

public class su_2 {
    public static void j(su_2 target, cp_2[] values) {
    }
}
