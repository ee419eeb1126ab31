// Stand-in for an Amazon APS internal (DTBAdMRAIDBannerController) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.amazon.device.ads;

public class DTBAdMRAIDBannerController {
    public static void g(com.amazon.device.ads.DTBAdMRAIDBannerController a0) {
    }

    public static void m(com.amazon.device.ads.DTBAdMRAIDBannerController a0) {
    }

    public static void n(DTBAdMRAIDBannerController a0) {
    }

    public static void r(com.amazon.device.ads.DTBAdMRAIDBannerController a0) {
    }

    public static void j(com.amazon.device.ads.DTBAdMRAIDBannerController a0) {
    }
}
