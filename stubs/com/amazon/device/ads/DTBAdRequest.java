// Stand-in for Amazon APS SDK's DTBAdRequest: keeps the last request's callback; asks no server.
package com.amazon.device.ads;

public class DTBAdRequest {
    public static DTBAdCallback lastCallback;

    public void setSizes(DTBAdSize... sizes) {
    }

    public void loadAd(DTBAdCallback callback) {
        lastCallback = callback;
    }
}
