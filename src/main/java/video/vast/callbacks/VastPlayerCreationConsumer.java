/*
 * Holds a player creator, a logger and a callback, and on accept passes all three, with the
 * received Either, to the creator's static method a. PlayerPresenterConsumer hands it either the
 * built VastVideoPlayerPresenter on the left or an exception on the right.
 */
package video.vast.callbacks;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerCreator;

public final class VastPlayerCreationConsumer implements NonNullConsumer {
    public final VastVideoPlayerCreator creator;
    public final Logger logger;
    public final NonNullConsumer callback;

    public VastPlayerCreationConsumer(VastVideoPlayerCreator creator, Logger logger, NonNullConsumer callback) {
        this.creator = creator;
        this.logger = logger;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        VastVideoPlayerCreator.a(this.creator, this.logger, this.callback, (Either) obj);
    }
}
