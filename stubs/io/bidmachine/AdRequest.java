// Stand-in for BidMachine's AdRequest: the internal calls that merged lambdas make (h gives the lazy value's value, a and e give nothing).
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public class AdRequest {
    public static Object h(AdRequest request, LazyValue value) {
        return value.get();
    }

    public static Object e() {
        return null;
    }

    public static Object a(String id, Double price) {
        return null;
    }
}
