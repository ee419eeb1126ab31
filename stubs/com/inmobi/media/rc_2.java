// Stand-in for an InMobi SDK internal (com.inmobi.media.rc_2): the static call that the merged lambda
// androidx.browser.trusted.i kind 9 makes; it does nothing.
package com.inmobi.media;

public class rc_2 {
    public static void a(rc_2 target, p1_2 value) {
    }
}
