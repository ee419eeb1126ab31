// Stand-in for HyBid's analytics reporting event: keeps the values the merged lambdas in android.support.v4.media set.
package net.pubnative.lite.sdk.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Each setter only puts its value into values under a fixed key.
 */
public class ReportingEvent {
    public final Map<String, Object> values = new HashMap<>();

    public void setEventType(String value) { values.put("event_type", value); }
    public void setTimestamp(long value) { values.put("timestamp", value); }
    public void setAdFormat(String value) { values.put("ad_format", value); }
    public void setPlatform(String value) { values.put("platform", value); }
    public void setImpId(String value) { values.put("imp_id", value); }
    public void setCampaignId(String value) { values.put("campaign_id", value); }
    public void setConfigId(String value) { values.put("config_id", value); }
}
