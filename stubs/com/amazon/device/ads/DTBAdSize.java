// Stand-in for Amazon APS SDK's DTBAdSize: a slot and its size.
package com.amazon.device.ads;

public class DTBAdSize {
    final String slotUUID;

    /**
     * Width and height are dropped; APS's DTBAdSize keeps them.
     */
    public DTBAdSize(int width, int height, String slotUUID) {
        this.slotUUID = slotUUID;
    }

    public static class DTBInterstitialAdSize extends DTBAdSize {
        public DTBInterstitialAdSize(String slotUUID) {
            super(0, 0, slotUUID);
        }
    }
}
