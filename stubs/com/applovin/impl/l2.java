// Stand-in for an AppLovin SDK internal (com.applovin.impl.l2): the static call that the merged lambda
// androidx.browser.trusted.i kind 1 makes; it hands the token to the listener.
package com.applovin.impl;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public class l2 {
    public static void o(AppLovinBidTokenCollectionListener listener, String bidToken) {
        listener.onBidTokenCollected(bidToken);
    }

    public static void k(com.applovin.sdk.AppLovinPostbackListener listener, String url) {
    }
}
