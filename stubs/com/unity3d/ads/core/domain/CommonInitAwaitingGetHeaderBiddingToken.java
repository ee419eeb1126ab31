// Stand-in for a Unity Ads SDK internal (CommonInitAwaitingGetHeaderBiddingToken) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.unity3d.ads.core.domain;

public class CommonInitAwaitingGetHeaderBiddingToken {
    public static void b(com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken a0) {
    }
}
