// Stand-in for the Google Mobile Ads Mintegral adapter: the SDK instance the merged lambda ad.mediation.MediationTask kind 0 reads.
package com.google.ads.mediation.mintegral;

import com.mbridge.msdk.MBridgeSDK;

public class MintegralMediationAdapter {
    public static MBridgeSDK a = new MBridgeSDK();
}
