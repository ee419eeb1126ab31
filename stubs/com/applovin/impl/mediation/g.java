// Stand-in for an AppLovin SDK internal (g) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.applovin.impl.mediation;

public class g {
    public static void k(com.applovin.impl.mediation.g a0) {
    }

    public static void t(com.applovin.impl.mediation.g target, android.app.Activity activity) {
    }
}
