// Stand-in for HyBid's (PubNative) HyBidCTAView: only the members that the Smaato and video pieces call.
package net.pubnative.lite.sdk.views.cta;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class HyBidCTAView extends FrameLayout {
    public HyBidCTAView(Context context) {
        super(context);
    }

    public static void b(HyBidCTAView view, View clicked) {
    }
}
