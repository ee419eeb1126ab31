// Stand-in for an InMobi SDK internal (x0_2) that the merged lambda androidx.activity.SwitchRunnable (type 16) calls; it does nothing.
package com.inmobi.media;

public class x0_2 {
    public static void a(E0 target) {
    }
}
