package video.vast.callbacks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class VolumeChangeListener implements VideoPlayer.OnVolumeChangeListener {

    public final com.smaato.sdk.video.vast.vastplayer.b_2 presenter;

    public VolumeChangeListener(com.smaato.sdk.video.vast.vastplayer.b_2 r) {
        this.presenter = r;
    }

    @Override
    public final void onVolumeChanged(float f) {
        com.smaato.sdk.video.vast.vastplayer.b_2 r = this.presenter;
        // A volume of zero counts as muted
        boolean z = false;
        // Only exactly 0 counts as muted; any positive volume, however small, is unmuted.
        if (f == 0.0f) {
            z = true;
        }
        // The view and the listener may each be absent, and each update is skipped on its own when
        // null.
        Objects.onNotNull((VideoPlayerView) r.g.get(), new MuteIconConsumer(z));
        Objects.onNotNull(r.e, new VolumeConsumer(z));
    }
}
