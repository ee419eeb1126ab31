// Stand-in for Vungle (Liftoff) SDK's VunglePrivacySettings: keeps the consent statuses.
package com.vungle.ads;

public class VunglePrivacySettings {
    public static Boolean gdprStatus;
    public static Boolean ccpaStatus;

    /**
     * The consent message version is ignored here, while the Vungle SDK records it together with
     * the GDPR status.
     */
    public static void setGDPRStatus(boolean optedIn, String consentMessageVersion) {
        gdprStatus = optedIn;
    }

    public static void setCCPAStatus(boolean optedIn) {
        ccpaStatus = optedIn;
    }
}
