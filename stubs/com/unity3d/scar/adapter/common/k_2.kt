// Stand-in for a lambda the shrunk build placed in Unity Ads' SCAR adapter package: the analytics
// setup (com.lorrafen.ads.AnalyticsSetupTask) hands one to device.DeviceInfoCollector, which calls nothing on it.
package com.unity3d.scar.adapter.common

class k_2
