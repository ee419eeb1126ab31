// Stand-in for the Smaato SDK's VastMediaFileScenario: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

public class VastMediaFileScenario {
    public MediaFile mediaFile;
}
