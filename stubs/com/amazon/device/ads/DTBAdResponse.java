// Stand-in for Amazon APS SDK's DTBAdResponse: the sizes bid on and their price points.
package com.amazon.device.ads;

import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    private final Map<DTBAdSize, String> pricePoints;

    public DTBAdResponse(Map<DTBAdSize, String> pricePoints) {
        this.pricePoints = pricePoints;
    }

    public List<DTBAdSize> getDtbAds() { return new java.util.ArrayList<>(pricePoints.keySet()); }

    public String getPricePoints(DTBAdSize size) { return pricePoints.get(size); }
}
