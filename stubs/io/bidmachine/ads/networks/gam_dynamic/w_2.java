// Stand-in for a BidMachine GAM-dynamic internal that the merged lambda commerce.DelegatingAdapter calls; it gives nothing.
package io.bidmachine.ads.networks.gam_dynamic;

public class w_2 {
    public static Object c(w_2 target) {
        return null;
    }
}
