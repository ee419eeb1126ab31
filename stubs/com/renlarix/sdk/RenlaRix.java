// Stand-in for the RenlaRix ad SDK's RenlaRix: keeps the privacy preferences.
package com.renlarix.sdk;

import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences;

public class RenlaRix {
    public static RenlaRixPrivacyPreferences privacyPreferences;

    public static void setPrivacyPreferences(RenlaRixPrivacyPreferences preferences) {
        privacyPreferences = preferences;
    }

    public static void a(SdkInitListener listener) {
    }
}
