// Stand-in for an ironSource SDK internal (av_2) that the merged lambdas in androidx.profileinstaller call; it does nothing.
package com.ironsource;

public class av_2 {
    public static void e(av_2 target, cp_2 value) {
    }

    public static void d(com.ironsource.av_2 a0) {
    }
}
