// Stand-in for an InMobi SDK internal (J2) that the merged lambda androidx.activity.SwitchRunnable (type 15) calls; it does nothing.
package com.inmobi.media;

public class J2 {
    public static void a(J2 target) {
    }
}
