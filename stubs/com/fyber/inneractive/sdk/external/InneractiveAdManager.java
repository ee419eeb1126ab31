// Stand-in for DT Exchange (Inneractive) SDK's InneractiveAdManager: keeps the settings it is given.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static int logLevel;
    public static Boolean gdprConsent;
    public static String gdprConsentString;
    public static String usPrivacyString;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static void setGdprConsentString(String value) {
        gdprConsentString = value;
    }

    public static void setUSPrivacyString(String value) {
        usPrivacyString = value;
    }
}
