// Stand-in for an InMobi SDK internal (Y9) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.inmobi.media;

public class Y9 {
    public static void a(callbacks.ResultCallback a0, com.inmobi.media.Y9 a1) {
    }

    public static void b(Y9 target, W9 value, com.android.billingclient.api.a_2 result, java.util.List items) {
    }
}
