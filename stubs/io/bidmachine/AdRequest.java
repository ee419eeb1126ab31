// Stand-in for BidMachine's AdRequest: the internal call that the merged lambda exoplayer2.analytics.v_2 makes; it gives the lazy value's value.
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public class AdRequest {
    public static Object h(AdRequest request, LazyValue value) {
        return value.get();
    }
}
