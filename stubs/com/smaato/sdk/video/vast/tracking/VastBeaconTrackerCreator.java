// Stand-in for the Smaato SDK's VastBeaconTrackerCreator: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.tracking;

public class VastBeaconTrackerCreator {
}
