/*
 * Tells the listener it receives about the muted flag fixed at construction, calling its a method
 * when muted and its e method otherwise.
 */
package video.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;

public final class VolumeConsumer implements Consumer {
    public final boolean muted;

    public VolumeConsumer(boolean muted) {
        this.muted = muted;
    }

    @Override
    public final void accept(Object obj) {
        com.smaato.sdk.video.vast.vastplayer.b_2.a_2 listener = (com.smaato.sdk.video.vast.vastplayer.b_2.a_2) obj;
        if (this.muted) {
            listener.a();
        } else {
            listener.e();
        }
    }
}
