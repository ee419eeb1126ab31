// Stand-in for an Ogury SDK internal (com.ogury.ad.internal.x_2): the static call that the merged
// lambda app.anr.FunctionDispatcher kind 3 makes. The Ogury SDK is not part of this build.
package com.ogury.ad.internal;

public class x_2 {
    public static Object b(x_2 target, l_2 placement) {
        return null;
    }
}
