// Stand-in for a Vungle SDK internal (OMInjector) that the merged lambda androidx.activity.b_2 (kind 7) calls; it does nothing.
package com.vungle.ads.internal.omsdk;

public class OMInjector {
    public static void a(OMInjector target) {
    }
}
