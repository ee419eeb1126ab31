// Stand-in for an AppLovin SDK internal (sdk.ad.b_2): the static calls the merged lambdas battery.DelegatingConsumer and android.support.v4.media.MediaBridge make; it does nothing.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.y4_2;

public class b_2 {
    public static Object H(b_2 target, y4_2 value) {
        return null;
    }

    public static Object B(y4_2 a0) {
        return null;
    }

    public static Object I(y4_2 a0) {
        return null;
    }

    public static Object P(y4_2 a0) {
        return null;
    }
}
