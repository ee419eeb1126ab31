// Stand-in for a Vungle SDK internal (VungleThreadPoolExecutor) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.vungle.ads.internal.executor;

public class VungleThreadPoolExecutor {
    public static void c(com.vungle.ads.internal.executor.VungleThreadPoolExecutor a0) {
    }
}
