// Stand-in for ironSource (LevelPlay) SDK's AdInfo: the loaded ad's revenue and instance.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    private final Double revenue;
    private final String instanceId;
    private final String instanceName;
    private final String adNetwork;

    public AdInfo(Double revenue, String instanceId, String instanceName, String adNetwork) {
        this.revenue = revenue;
        this.instanceId = instanceId;
        this.instanceName = instanceName;
        this.adNetwork = adNetwork;
    }

    public Double getRevenue() { return revenue; }

    public String getInstanceId() { return instanceId; }

    public String getInstanceName() { return instanceName; }

    public String getAdNetwork() { return adNetwork; }
}
