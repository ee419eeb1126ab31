// Stand-in for an InMobi SDK internal (a2_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.inmobi.media;

public class a2_2 {
    public static void a(android.webkit.WebView a0) {
    }
}
