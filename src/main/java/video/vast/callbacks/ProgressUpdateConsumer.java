/*
 * Hands a fixed position and duration, in that order, to method b of the listener it receives. The
 * cast throws on any other type.
 */
package video.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ProgressUpdateConsumer implements Consumer {
    public final long position;
    public final long duration;

    public ProgressUpdateConsumer(long position, long duration) {
        this.position = position;
        this.duration = duration;
    }

    @Override
    public final void accept(Object listener) {
        ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2) listener).b(this.position, this.duration);
    }
}
