/*
 * Reacts to a player volume change by working out a muted flag. It sends that flag to the mute
 * icon of the presenter's video player view and to the listener in the presenter's e field.
 */
package video.vast.callbacks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class VolumeChangeListener implements VideoPlayer.OnVolumeChangeListener {

    public final com.smaato.sdk.video.vast.vastplayer.b_2 presenter;

    public VolumeChangeListener(com.smaato.sdk.video.vast.vastplayer.b_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onVolumeChanged(float volume) {
        com.smaato.sdk.video.vast.vastplayer.b_2 presenter = this.presenter;
        // A volume of zero counts as muted
        boolean muted = false;
        // The test is exact: 0.0f mutes, while 0.01f still counts as sound on.
        if (volume == 0.0f) {
            muted = true;
        }
        // The view comes from the presenter's g reference. A missing view or a null e is skipped
        // by onNotNull.
        Objects.onNotNull((VideoPlayerView) presenter.g.get(), new MuteIconConsumer(muted));
        Objects.onNotNull(presenter.e, new VolumeConsumer(muted));
    }
}
