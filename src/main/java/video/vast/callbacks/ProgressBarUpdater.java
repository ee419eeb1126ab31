/*
 * Pushes one playback position and duration into the video player view it receives. It then
 * updates, for that view, the skip-button manager held in the presenter's c field.
 */
package video.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class ProgressBarUpdater implements Consumer {
    public final com.smaato.sdk.video.vast.vastplayer.b_2 presenter;
    public final long position;
    public final long duration;

    public ProgressBarUpdater(com.smaato.sdk.video.vast.vastplayer.b_2 presenter, long position, long duration) {
        this.presenter = presenter;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public final void accept(Object view) {
        VideoPlayerView videoPlayerView = (VideoPlayerView) view;
        com.smaato.sdk.video.vast.vastplayer.b_2 presenter = this.presenter;
        videoPlayerView.updateProgressBar(this.position, this.duration);
        SkipButtonVisibilityManager skipButtonVisibilityManager = presenter.c;
        // While the presenter's f flag is false the skip manager gets the position. Once f is true
        // it is told the video completed instead.
        if (!presenter.f) {
            skipButtonVisibilityManager.onProgressChange(this.position, videoPlayerView);
        } else {
            skipButtonVisibilityManager.onVideoComplete(videoPlayerView);
        }
    }
}
