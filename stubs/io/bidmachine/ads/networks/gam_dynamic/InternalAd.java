// Stand-in for BidMachine's GAM dynamic network internals (InternalAd): the type and the call merged lambdas make; it gives nothing.
package io.bidmachine.ads.networks.gam_dynamic;

public class InternalAd {

    public static Object d(InternalAd ad, io.bidmachine.protobuf.Waterfall.Result.EstimatedPrice price) {
        return null;
    }
}
