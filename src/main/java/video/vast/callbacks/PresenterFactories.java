/*
 * Holds the player dependencies and the three factories that PlayerPresenterConsumer uses to build
 * the icon presenter, the companion presenter and the playback state machine. The constructor
 * rejects null for any of the four through Objects.requireNonNull, so every field is non-null once
 * the object is built.
 */
package video.vast.callbacks;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerStateMachineFactory;
import com.smaato.sdk.video.vast.widget.companion.CompanionPresenterFactory;
import com.smaato.sdk.video.vast.widget.icon.IconPresenterFactory;

public final class PresenterFactories {

    @NonNull
    public final VideoPlayerDependencies playerDependencies;
    @NonNull
    public final CompanionPresenterFactory companionPresenterFactory;
    /**
     * Called with the logger and the media file scenario, not the full scenario.
     */
    @NonNull
    public final IconPresenterFactory iconPresenterFactory;
    /**
     * Takes the whole VastScenario and returns a StateMachine from VastPlayerEvent to
     * VastPlayerState.
     */
    @NonNull
    public final VastVideoPlayerStateMachineFactory stateMachineFactory;

    public PresenterFactories(@NonNull final VideoPlayerDependencies playerDependencies,
                              @NonNull final CompanionPresenterFactory companionPresenterFactory,
                              @NonNull final IconPresenterFactory iconPresenterFactory,
                              @NonNull final VastVideoPlayerStateMachineFactory stateMachineFactory) {
        this.playerDependencies = Objects.requireNonNull(playerDependencies);
        this.companionPresenterFactory = Objects.requireNonNull(companionPresenterFactory);
        this.iconPresenterFactory = Objects.requireNonNull(iconPresenterFactory);
        this.stateMachineFactory = Objects.requireNonNull(stateMachineFactory);
    }
}
