// Stand-in for a BidMachine GAM dynamic network internal (b_2): the calls merged lambdas make; they give nothing.
package io.bidmachine.ads.networks.gam_dynamic;

public class b_2 {
    public static Object c(b_2 target, InternalAd ad) {
        return null;
    }

    public static Object a(b_2 target, InternalAd ad) {
        return null;
    }
}
