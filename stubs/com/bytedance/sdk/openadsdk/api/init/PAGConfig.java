// Stand-in for Pangle SDK's PAGConfig: keeps the consent settings.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    public static Integer gdprConsent;
    public static Integer doNotSell;

    public static void setGDPRConsent(int value) {
        gdprConsent = value;
    }

    public static void setDoNotSell(int value) {
        doNotSell = value;
    }
}
