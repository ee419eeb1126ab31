// Stand-in for the Smaato SDK's SkipButtonVisibilityManager: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.vastplayer;

public class SkipButtonVisibilityManager {
    /**
     * Ignores the settings, which the SDK's manager reads.
     */
    public static SkipButtonVisibilityManager create(VideoSettings settings) {
        return new SkipButtonVisibilityManager();
    }

    public void onProgressChange(long position, VideoPlayerView view) {
    }

    public void onVideoComplete(VideoPlayerView view) {
    }
}
