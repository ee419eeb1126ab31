// Stand-in for the RenlaRix ad SDK's privacy preferences and their builder.
package com.renlarix.sdk.privacy;

public class RenlaRixPrivacyPreferences {
    public final Boolean doNotTrack;

    private RenlaRixPrivacyPreferences(Boolean doNotTrack) {
        this.doNotTrack = doNotTrack;
    }

    public static class Builder {
        private Boolean doNotTrack;

        public Builder setDoNotTrack(boolean value) {
            doNotTrack = value;
            return this;
        }

        public RenlaRixPrivacyPreferences build() {
            return new RenlaRixPrivacyPreferences(doNotTrack);
        }
    }
}
