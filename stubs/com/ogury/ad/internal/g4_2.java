// Stand-in for an Ogury SDK internal (com.ogury.ad.internal.g4_2): the static call that the merged
// lambda analytics.events.CountQueryFunction kind 5 makes; it does nothing. The Ogury SDK is not part of this build.
package com.ogury.ad.internal;

import org.json.JSONArray;

public class g4_2 {
    public static Object a(d9_2 value) {
        return null;
    }

    public static Object a(g4_2 target, JSONArray value) {
        return null;
    }
}
