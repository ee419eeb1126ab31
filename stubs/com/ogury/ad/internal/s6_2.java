// Stand-in for an Ogury SDK internal (com.ogury.ad.internal.s6_2) that the merged lambda battery.ErrorHandlingAction
// kind 3 hands a z7_2.e to. The Ogury SDK is not part of this build.
package com.ogury.ad.internal;

public class s6_2 {
    public z7_2.e last;

    public static Object a(s6_2 target, z7_2.e value) {
        target.last = value;
        return null;
    }
}
