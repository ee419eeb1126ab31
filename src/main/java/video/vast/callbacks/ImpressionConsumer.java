/*
 * Reports a video impression to the player event listener it receives. Any other object makes the
 * cast throw.
 */
package video.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class ImpressionConsumer implements Consumer {
    public ImpressionConsumer() {
    }

    @Override
    public final void accept(Object listener) {
        ((VastVideoPlayer.EventListener) listener).onVideoImpression();
    }
}
