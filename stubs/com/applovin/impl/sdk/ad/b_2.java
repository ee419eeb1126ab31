// Stand-in for an AppLovin SDK internal (sdk.ad.b_2): the static calls the merged lambdas battery.DelegatingConsumer, android.support.v4.media.MediaBridge and androidx.compose.animation.b_2 make; it does nothing.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.y4_2;

public class b_2 {
    public static Object H(b_2 target, y4_2 value) {
        return null;
    }

    public static Object B(y4_2 a0) {
        return null;
    }

    public static Object u(y4_2 a0) {
        return null;
    }

    public static Object I(y4_2 a0) {
        return null;
    }

    public static Object P(y4_2 a0) {
        return null;
    }
}
