// Stand-in for AppLovin MAX SDK's MaxAdFormat: the ad formats, each with its label.
package com.applovin.mediation;

public class MaxAdFormat {
    /**
     * Only three formats here; MAX also has MREC, leader and native.
     */
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTERSTITIAL");
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED");

    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
