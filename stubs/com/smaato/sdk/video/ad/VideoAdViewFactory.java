// Stand-in for the Smaato SDK's VideoAdViewFactory: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.ad;

public class VideoAdViewFactory {
    public interface VideoPlayerListener {
        void onVideoStarted(float duration, float volume, Runnable onClose);
    }
}
