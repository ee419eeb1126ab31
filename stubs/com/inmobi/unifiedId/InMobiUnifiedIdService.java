// Stand-in for an InMobi SDK internal (InMobiUnifiedIdService) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    public static void a(com.inmobi.unifiedId.InMobiUserDataModel a0) {
    }
}
