// Stand-in for BidMachine's ad base, whose internal lazy value the merged lambda androidx.privacysandbox.ads.adservices.java.internal.BoundTaskCallback gets; it has none.
package io.bidmachine;

public class BidMachineAd {
    public static Object a(BidMachineAd ad, String value) {
        return null;
    }
}
