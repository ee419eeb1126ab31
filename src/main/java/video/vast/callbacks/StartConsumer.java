package video.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

/**
 * Calls onStart on an event listener with the x and y values captured at construction.
 */
public final class StartConsumer implements Consumer {
    public final float x;
    public final float y;

    public StartConsumer(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    @Override
    public final void accept(Object obj) {
        ((VastVideoPlayer.EventListener) obj).onStart(this.x, this.y);
    }
}
