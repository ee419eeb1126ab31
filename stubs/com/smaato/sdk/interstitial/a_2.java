// Stand-in for a Smaato SDK internal (a_2, a merged lambda) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.smaato.sdk.interstitial;

import com.smaato.sdk.core.util.fi.Consumer;

public class a_2 implements Consumer<Object> {
    public a_2(Object target, int kind) {
    }

    @Override
    public void accept(Object value) {
    }
}
