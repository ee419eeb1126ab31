// Stand-in for Verve HyBid's content-info view, closed by the merged lambda androidx.activity.b_2 (its last kind); it does nothing.
package net.pubnative.lite.sdk.views;

public class PNAPIContentInfoView {
    public void closeLayout() {
    }
}
