// Stand-in for the Smaato SDK's VastVideoPlayer: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayer {
    public interface EventListener {
        void onAdClick();

        void onPaused();

        void onCompanionShown();

        void onVideoImpression();

        void onStart(float duration, float volume);
    }

    public void onCloseClicked() {
    }
}
