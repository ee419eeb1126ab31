// Stand-in for Amazon APS SDK's DTBAdRequest: keeps the last request's callback; asks no server.
// A request without a slot fails at once; one for a slot the ads config names (server.AdUnits) gets a bid at once.
package com.amazon.device.ads;

import java.util.Map;
import server.AdUnits;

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
        // Answers at once, and with no sizes or a slot that AdUnits does not name it never calls
        // back; APS asks its server and answers later.
        if (sizes.length > 0 && AdUnits.isAmazonSlot(sizes[0].slotUUID)) {
            callback.onSuccess(new DTBAdResponse(Map.of(sizes[0], "placeholder")));
        }
    }
}
