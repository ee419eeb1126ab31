// Stand-in for HyBid's ad model: the getters the merged lambda android.support.v4.media.c_2 reads; it holds no values.
package net.pubnative.lite.sdk.models;

public class Ad {
    public String getSessionId() { return null; }
    public String getCampaignId() { return null; }
    public String getConfigId() { return null; }
}
