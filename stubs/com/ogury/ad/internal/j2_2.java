// Stand-in for an Ogury SDK internal (com.ogury.ad.internal.j2_2): the static call that the
// merged lambdas app.config.DelegatedTask kind 2 and ads.consent.ValueMapper kind 2 make. The Ogury SDK is not part of this build.
package com.ogury.ad.internal;

public class j2_2 {
    public static Object a(j2_2 target) {
        return null;
    }

    public static Object a(z7_2 target) {
        return null;
    }
}
