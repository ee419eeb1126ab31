// Stand-in for Mintegral's SDK entry point, initialized by the merged lambda ad.mediation.MediationTask kind 0; initializes nothing.
package com.mbridge.msdk;

import android.content.Context;
import java.util.Map;

public class MBridgeSDK {
    public void init(Map map, Context context, Object listener) {
    }
}
