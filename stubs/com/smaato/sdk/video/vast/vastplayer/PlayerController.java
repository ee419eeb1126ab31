// Stand-in for the Smaato SDK's PlayerController: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.vastplayer;

import java.util.ArrayList;
import java.util.List;

public class PlayerController {
    public VideoPlayer videoPlayer;
    public final List<Object> callbacks = new ArrayList<>();

    public interface StateListener {
        void onPlaybackInfo(long duration, float volume);
    }
}
