// Stand-in for an InMobi SDK internal (E0) that the merged lambda androidx.activity.b_2 (kind 10) calls; it does nothing.
package com.inmobi.media;

public class E0 {
    public static void d(E0 target) {
    }

    public static void a(E0 target, org.json.JSONObject value) {
    }
}
