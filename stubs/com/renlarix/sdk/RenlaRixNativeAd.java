// Stand-in for the RenlaRix SDK's native ad: keeps the placement and the listeners it is given; loads nothing.
package com.renlarix.sdk;

import android.content.Context;

public class RenlaRixNativeAd {
    public final String placementId;
    public Object listener;
    public Object adListener;

    public RenlaRixNativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    public void setAdListener(Object adListener) {
        this.adListener = adListener;
    }
}
