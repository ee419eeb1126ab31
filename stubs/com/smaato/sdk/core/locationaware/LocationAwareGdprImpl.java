// Stand-in for Smaato's location-aware GDPR check that the merged lambda androidx.activity.SwitchRunnable (type 11) starts; it does nothing.
package com.smaato.sdk.core.locationaware;

public class LocationAwareGdprImpl {
    public void checkConsentCountry() {
    }
}
