/*
 * Calls one callback, chosen by kind, on the object it receives: 0 signals a shown companion, 1 a
 * resumed video, and any other value an MRAID hide. The object must have the type that kind
 * expects, or the cast throws.
 */
package video.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class EventListenerNotifier implements Consumer {

    public final int kind;

    public EventListenerNotifier(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((VastVideoPlayer.EventListener) obj).onCompanionShown();
                return;
            case 1:
                ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2) obj).onVideoResumed();
                return;
            default:
                ((MraidInteractor.Callback) obj).processHide();
                return;
        }
    }
}
