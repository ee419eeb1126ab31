// Stand-in for an SDK internal (InMobi S2) that the merged lambda androidx.activity.n_2 calls; it does nothing.
package com.inmobi.media;

public class S2 {
    public static void b(android.net.Network a0) {
    }
}
