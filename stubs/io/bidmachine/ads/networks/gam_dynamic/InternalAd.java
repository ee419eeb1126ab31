// Stand-in for BidMachine's GAM dynamic network internals (InternalAd): only the type merged lambdas name.
package io.bidmachine.ads.networks.gam_dynamic;

public class InternalAd {
}
