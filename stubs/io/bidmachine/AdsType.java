// Stand-in for BidMachine's ad types.
package io.bidmachine;

public enum AdsType {
    Banner, Interstitial, Rewarded, Native
}
