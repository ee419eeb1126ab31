// Stand-in for an InMobi SDK internal (N) that the merged lambda androidx.compose.material.ripple.a_2 (kind 8) calls; it does nothing.
package com.inmobi.media;

public class N {
    public static void a(N target) {
    }
}
