// Stand-in for an AppLovin SDK internal (e8_2) that the merged lambda androidx.work.impl.utils.d_2 calls; it does nothing.
package com.applovin.impl;

public class e8_2 {
    public static void e(android.webkit.WebView view, String value) {
    }
}
