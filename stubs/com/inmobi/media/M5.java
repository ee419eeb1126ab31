// Stand-in for an InMobi SDK internal (M5) that the merged lambdas in androidx.profileinstaller call; it does nothing.
package com.inmobi.media;

public class M5 {
    public static void c(M5 target) {
    }

    public static void a(com.inmobi.media.M5 a0) {
    }

    public static void b(com.inmobi.media.M5 a0) {
    }
}
