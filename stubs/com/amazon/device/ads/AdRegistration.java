// Stand-in for Amazon APS SDK's AdRegistration: keeps the consent status it is given.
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
}
