// Stand-in for HyBid's interstitial activity, whose close step the merged lambda battery.ForwardingAdapter calls; it does nothing.
package net.pubnative.lite.sdk.interstitial.activity;

public class HyBidInterstitialActivity {
    public void closeButtonClicked() {
    }
}
