// Stand-in for Amazon APS SDK's DTBAdRequest: keeps the last request's callback; asks no server.
// A request without a slot fails at once.
package com.amazon.device.ads;

public class DTBAdRequest {
    public static DTBAdCallback lastCallback;
    private DTBAdSize[] sizes = {};

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = sizes;
    }

    public void loadAd(DTBAdCallback callback) {
        lastCallback = callback;
        for (DTBAdSize size : sizes) {
            if (size.slotUUID == null || size.slotUUID.isEmpty()) {
                callback.onFailure(new AdError("no slot"));
                return;
            }
        }
    }
}
