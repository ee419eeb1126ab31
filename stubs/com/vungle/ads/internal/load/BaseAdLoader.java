// Stand-in for a Vungle SDK internal (BaseAdLoader) that the merged lambda androidx.compose.material.ripple.a_2 (kind 5) calls; it does nothing.
package com.vungle.ads.internal.load;

public class BaseAdLoader {
    public static void a(BaseAdLoader loader) {
    }
}
