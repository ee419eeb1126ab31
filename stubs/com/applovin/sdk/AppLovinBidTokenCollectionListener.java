// Stand-in for AppLovin's AppLovinBidTokenCollectionListener: told the bid token once it is collected.
package com.applovin.sdk;

public interface AppLovinBidTokenCollectionListener {
    void onBidTokenCollected(String bidToken);
}
