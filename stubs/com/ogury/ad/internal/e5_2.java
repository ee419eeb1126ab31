// Stand-in for an Ogury SDK internal (com.ogury.ad.internal.e5_2): the static call that the merged
// lambda androidx.browser.trusted.i kind 10 makes; it does nothing.
package com.ogury.ad.internal;

public class e5_2 {
    public static void a(String value, e5_2 target) {
    }
}
