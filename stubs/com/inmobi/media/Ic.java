// Stand-in for an SDK internal (InMobi Ic) that the merged lambda androidx.activity.n_2 calls; it does nothing.
package com.inmobi.media;

public class Ic {
    public static void a(Ic a0) {
    }
}
