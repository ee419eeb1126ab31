// Stand-in for an ironSource SDK internal (fd_2) that the merged lambda androidx.activity.SwitchRunnable (type 6) calls; it does nothing.
package com.ironsource;

public class fd_2 {
    public static void J(fd_2 target) {
    }
}
