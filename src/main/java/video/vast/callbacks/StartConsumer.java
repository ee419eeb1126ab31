/*
 * Calls onStart with the two floats captured at construction on the player event listener it
 * receives. Other types make the cast throw.
 */
package video.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class StartConsumer implements Consumer {
    public final float x;
    public final float y;

    public StartConsumer(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final void accept(Object listener) {
        ((VastVideoPlayer.EventListener) listener).onStart(this.x, this.y);
    }
}
