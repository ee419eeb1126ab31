// Stand-in for Amazon APS SDK's AdRegistration: keeps the consent status and the test mode it is given.
package com.amazon.device.ads;

public class AdRegistration {
    public enum ConsentStatus { UNKNOWN, EXPLICIT_YES, EXPLICIT_NO }

    private static ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    public static void setConsentStatus(ConsentStatus status) {
        consentStatus = status;
    }

    public static ConsentStatus getConsentStatus() {
        return consentStatus;
    }

    private static boolean testMode;

    public static void enableTesting(boolean enabled) {
        testMode = enabled;
    }

    public static boolean isTestMode() {
        return testMode;
    }
}
