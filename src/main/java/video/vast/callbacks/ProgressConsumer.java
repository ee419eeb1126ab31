/*
 * Passes the two floats fixed at construction, x then y, to method d of the listener it receives.
 */
package video.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ProgressConsumer implements Consumer {
    public final float x;
    public final float y;

    public ProgressConsumer(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final void accept(Object listener) {
        ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2) listener).d(this.x, this.y);
    }
}
