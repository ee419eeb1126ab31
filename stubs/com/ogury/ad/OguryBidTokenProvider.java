// Stand-in for Ogury's bid-token provider internal that com.renlarix.sdk.BoundFunction1 kind 2 calls: it hands the token on.
package com.ogury.ad;

public class OguryBidTokenProvider {
    public static Object a(OguryBidTokenListener listener, String token) {
        listener.onBidTokenReady(token);
        return null;
    }

    // The form app.reporting.TaskRouter kind 2 calls, with the token in its holder.
    public static Object a(OguryBidTokenListener listener, com.ogury.ad.internal.d9_2 token) {
        listener.onBidTokenReady(String.valueOf(token));
        return null;
    }
}
