// Stand-in for the Smaato SDK's VideoPlayerView: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.vastplayer;

import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

public class VideoPlayerView extends FrameLayout {
    public VideoPlayerView(Context context) {
        super(context);
    }

    /**
     * Empty here, like the others; the SDK's view redraws its mute icon and progress bar.
     */
    public void changeMuteIcon(boolean muted) {
    }

    public void updateProgressBar(long position, long duration) {
    }

    public static void c(VideoPlayerView view, boolean flag) {
    }

    public static void d(VideoPlayerView view, View clicked) {
    }

    public static void onSurfaceReady(Surface surface, PlayerController controller) {
    }

    public static void e(VideoPlayerView view) {
    }

    public static void g(VideoPlayerView view) {
    }
}
