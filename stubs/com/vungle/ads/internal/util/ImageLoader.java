// Stand-in for a Vungle SDK internal (ImageLoader) that the merged lambdas in androidx.profileinstaller call; it does nothing.
package com.vungle.ads.internal.util;

import kotlin.jvm.functions.Function1;

public class ImageLoader {
    public static void b(String url, Function1 onLoaded) {
    }
}
