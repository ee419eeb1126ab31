// Stand-in for an Ogury SDK internal (com.ogury.ad.internal.q5_2): the static call that the merged
// lambda battery.MappingFunction kind 3 makes. The Ogury SDK is not part of this build.
package com.ogury.ad.internal;

public class q5_2 {
    public static Object a(c_2 value) {
        return null;
    }
}
