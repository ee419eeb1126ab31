// Stand-in for the Smaato SDK's VideoClicks: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

public class VideoClicks {
    public final VastBeacon clickThrough;

    public VideoClicks(VastBeacon clickThrough) {
        this.clickThrough = clickThrough;
    }

    public static class Builder {
    }
}
