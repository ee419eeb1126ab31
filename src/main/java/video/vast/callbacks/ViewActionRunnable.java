/*
 * By kind, passes the target and flag to a static method: 0 to one of the video player view, and
 * any other value to one of g8_2. The target's type must match the kind, or the cast throws.
 */
package video.vast.callbacks;

import com.inmobi.media.g8_2;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class ViewActionRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean flag;

    public ViewActionRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoPlayerView.c((VideoPlayerView) this.target, this.flag);
                return;
            default:
                g8_2.C((g8_2) this.target, this.flag);
                return;
        }
    }
}
