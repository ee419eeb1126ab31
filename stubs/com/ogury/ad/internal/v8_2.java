// Stand-in for an Ogury SDK internal (v8_2) that the merged lambda androidx.room.DualTargetRunnable calls; it does nothing.
package com.ogury.ad.internal;

public class v8_2 {
    public static void a(v8_2 target, kotlin.jvm.functions.Function1 callback) {
    }
}
