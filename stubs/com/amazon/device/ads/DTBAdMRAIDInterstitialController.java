// Stand-in for an Amazon APS internal (DTBAdMRAIDInterstitialController) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.amazon.device.ads;

public class DTBAdMRAIDInterstitialController {
    public static void h(com.amazon.device.ads.DTBAdMRAIDInterstitialController a0) {
    }

    public static void k(com.amazon.device.ads.DTBAdMRAIDInterstitialController a0) {
    }

    public static void i(com.amazon.device.ads.DTBAdMRAIDInterstitialController a0) {
    }

    public static void g(com.amazon.device.ads.DTBAdMRAIDInterstitialController a0) {
    }

    public static void l(DTBAdMRAIDInterstitialController a0) {
    }

    public static void f(DTBAdMRAIDInterstitialController a0) {
    }
}
