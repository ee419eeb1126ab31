// Stand-in for Mintegral SDK's MBridgeSDKFactory: one SDK object that keeps its privacy settings.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBridgeSDKFactory {
    private static final SDK sdk = new SDK();

    public static SDK getMBridgeSDK() {
        return sdk;
    }

    public static class SDK {
        public boolean consentStatusSet;
        public Boolean doNotTrack;

        public void setConsentStatus(Context context) {
            consentStatusSet = true;
        }

        public void setDoNotTrackStatus(boolean value) {
            doNotTrack = value;
        }
    }
}
