// Stand-in for AppLovin MAX SDK's AppLovinSdkSettings: keeps the verbose-logging switch.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    private boolean verboseLogging;

    public void setVerboseLogging(boolean enabled) {
        verboseLogging = enabled;
    }

    public boolean isVerboseLoggingEnabled() {
        return verboseLogging;
    }
}
