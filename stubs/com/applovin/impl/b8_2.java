// Stand-in for an AppLovin SDK internal (b8_2) that the merged lambdas in androidx.profileinstaller call; it does nothing.
package com.applovin.impl;

public class b8_2 {
    public static void a(b8_2 target, android.webkit.WebView view) {
    }

    public static void b(com.applovin.impl.b8_2 a0) {
    }
}
