// Stand-in for a RenlaRix SDK internal (AdmCacheMonitor) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.renlarix.sdk;

public class AdmCacheMonitor {
    public static void b(com.renlarix.sdk.AdmCacheMonitor a0) {
    }
}
