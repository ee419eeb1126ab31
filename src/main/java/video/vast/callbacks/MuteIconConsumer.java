/*
 * Sets the mute icon of the received video player view to the muted flag fixed at construction.
 */
package video.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class MuteIconConsumer implements Consumer {
    public final boolean muted;

    public MuteIconConsumer(boolean muted) {
        this.muted = muted;
    }

    @Override
    public final void accept(Object view) {
        ((VideoPlayerView) view).changeMuteIcon(this.muted);
    }
}
