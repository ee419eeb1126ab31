/*
 * Listener for a repeatable action that reads the current playback position from the presenter's a
 * field on each tick.
 */
package video.vast.callbacks;

import com.smaato.sdk.video.utils.RepeatableAction;

public final class PositionTickListener implements RepeatableAction.Listener {
    public final com.smaato.sdk.video.vast.vastplayer.b_2 presenter;

    public PositionTickListener(com.smaato.sdk.video.vast.vastplayer.b_2 r) {
        this.presenter = r;
    }

    @Override
    public final void doAction() {
        com.smaato.sdk.video.vast.vastplayer.b_2 r = this.presenter;
        long currentPositionMillis = r.a.getCurrentPositionMillis();
        // Only a changed position is stored in h and passed to method a, so equal reads are
        // skipped.
        if (currentPositionMillis != r.h) {
            r.h = currentPositionMillis;
            r.a(currentPositionMillis);
        }
    }
}
