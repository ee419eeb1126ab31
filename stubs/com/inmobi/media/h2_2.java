// Stand-in for an InMobi SDK internal (h2_2) that the merged lambda androidx.window.embedding.f (kind 7) calls; it does nothing.
package com.inmobi.media;

public class h2_2 {
    public static void a(V1 target, N4 value) {
    }
}
