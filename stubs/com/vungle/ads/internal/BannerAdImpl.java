// Stand-in for a Vungle SDK internal (BannerAdImpl) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.vungle.ads.internal;

public class BannerAdImpl {
}
