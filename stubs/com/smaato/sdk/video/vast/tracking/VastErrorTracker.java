// Stand-in for the Smaato SDK's VastErrorTracker: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

/** Sends the VAST error beacons; this stand-in sends nothing. */
public class VastErrorTracker {
    public void track(PlayerState playerState) {
    }
}
