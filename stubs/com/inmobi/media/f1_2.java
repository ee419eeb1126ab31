// Stand-in for an InMobi SDK internal (f1_2) that the merged lambda androidx.room.MultiActionRunnable calls; it does nothing.
package com.inmobi.media;

public class f1_2 {
    public static void b(String a0) {
    }
}
