// Stand-in for a Vungle SDK internal (BannerAd) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.vungle.ads;

public class BannerAd {
}
