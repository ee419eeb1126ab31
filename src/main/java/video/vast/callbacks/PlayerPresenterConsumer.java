/*
 * Receives the result of PlayerSetupConsumer as an Either, with an exception on the right. An
 * error goes straight to onCreated. Otherwise the icon presenter, companion presenter and state
 * machine are made from the stored factories and combined with the model and the received video
 * presenter into a VastVideoPlayerPresenter, which onCreated receives on the left.
 */
package video.vast.callbacks;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VastMediaFileScenario;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class PlayerPresenterConsumer implements NonNullConsumer {
    public final PresenterFactories presenterFactories;
    @NonNull
    public final Logger logger;
    @NonNull
    public final VastScenario scenario;
    public final VastVideoPlayerModel playerModel;
    public final VastPlayerCreationConsumer onCreated;

    public PlayerPresenterConsumer(final PresenterFactories presenterFactories,
                                    @NonNull final Logger logger,
                                    @NonNull final VastScenario scenario,
                                   final VastVideoPlayerModel playerModel,
                                   final VastPlayerCreationConsumer onCreated) {
        this.presenterFactories = presenterFactories;
        this.logger = logger;
        this.scenario = scenario;
        this.playerModel = playerModel;
        this.onCreated = onCreated;
    }

    @Override
    public final void accept(Object obj) {
        final Either result = (Either) obj;
        // The right side is checked first, and a non-null error means the left side is never read.
        final Exception error = (Exception) result.right();
        if (error != null) {
            onCreated.accept(Either.right(error));
        } else {
            final com.smaato.sdk.video.vast.vastplayer.b_2 videoPlayerPresenter =
                    Objects.requireNonNull((com.smaato.sdk.video.vast.vastplayer.b_2) result.left());
            final VastScenario scenario = this.scenario;
            final VastMediaFileScenario mediaFileScenario = scenario.vastMediaFileScenario;
            // The icon presenter is built from the media file scenario alone, while the companion
            // presenter and state machine take the whole scenario.
            final VastElementPresenter iconPresenter =
                    presenterFactories.iconPresenterFactory.create(logger, mediaFileScenario);
            final VastElementPresenter companionPresenter =
                    presenterFactories.companionPresenterFactory.create(logger, scenario);
            final StateMachine<VastPlayerEvent, VastPlayerState> stateMachine =
                    presenterFactories.stateMachineFactory.create(scenario);
            onCreated.accept(Either.left(new VastVideoPlayerPresenter(logger,
                    playerModel,
                    companionPresenter,
                    iconPresenter,
                    videoPlayerPresenter,
                    stateMachine)));
        }
    }
}
