// Stand-in for an AppLovin SDK internal (sdk.j) that the merged lambdas in androidx.profileinstaller call; it does nothing.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;

public class j {
    public static void p(j target) {
    }

    public static void t(j target, AppLovinSdk.SdkInitializationListener listener) {
    }

    public static void q(com.applovin.impl.sdk.j a0) {
    }

    public static void i(j target) {
    }
}
