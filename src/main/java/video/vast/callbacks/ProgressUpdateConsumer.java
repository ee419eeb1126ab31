package video.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Passes the position and duration captured at construction to the listener's b method.
 */
public final class ProgressUpdateConsumer implements Consumer {
    public final long position;
    public final long duration;

    public ProgressUpdateConsumer(long j, long j2) {
        this.position = j;
        this.duration = j2;
    }

    @Override
    public final void accept(Object obj) {
        ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2) obj).b(this.position, this.duration);
    }
}
