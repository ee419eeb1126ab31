// Stand-in for the Smaato SDK's VastScenario: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

public class VastScenario {
    public VastMediaFileScenario vastMediaFileScenario;
}
