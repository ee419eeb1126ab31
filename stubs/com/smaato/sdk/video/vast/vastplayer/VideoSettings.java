// Stand-in for the Smaato SDK's VideoSettings: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.vastplayer;

public class VideoSettings {
    public boolean isVideoSoundOn;

    public void updateVideoDurationMillis(long duration) {
    }
}
