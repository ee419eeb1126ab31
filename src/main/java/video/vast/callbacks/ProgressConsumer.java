package video.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Hands the stored x and y pair to the listener's d method.
 */
public final class ProgressConsumer implements Consumer {
    public final float x;
    public final float y;

    public ProgressConsumer(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    @Override
    public final void accept(Object obj) {
        ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2) obj).d(this.x, this.y);
    }
}
