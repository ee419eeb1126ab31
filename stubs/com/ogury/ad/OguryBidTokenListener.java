// Stand-in for Ogury's bid-token listener, that com.renlarix.sdk.BoundFunction1 kind 2 hands the token to.
package com.ogury.ad;

public interface OguryBidTokenListener {
    void onBidTokenReady(String token);
}
