// Stand-in for the RenlaRix ad SDK's RenlaRixSettings: keeps the click-through behaviour and test mode.
package com.renlarix.sdk;

import com.renlarix.sdk.video.ClickthroughBehaviour;

public class RenlaRixSettings {
    public static ClickthroughBehaviour videoClickthroughBehaviour;
    public static boolean testMode;

    public static void setVideoClickthroughBehaviour(ClickthroughBehaviour behaviour) {
        videoClickthroughBehaviour = behaviour;
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }
}
