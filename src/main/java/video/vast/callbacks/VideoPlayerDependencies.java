/*
 * Pairs the video player preparer with the repeatable action factory and rejects null for either
 * through Objects.requireNonNull. PlayerSetupConsumer reads the factory from it when it builds the
 * video player presenter.
 */
package video.vast.callbacks;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.RepeatableActionFactory;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerPreparer;

public final class VideoPlayerDependencies {

    @NonNull
    public final VideoPlayerPreparer videoPlayerPreparer;
    @NonNull
    public final RepeatableActionFactory repeatableActionFactory;

    public VideoPlayerDependencies(@NonNull VideoPlayerPreparer videoPlayerPreparer,
                                   @NonNull RepeatableActionFactory repeatableActionFactory) {
        this.videoPlayerPreparer = Objects.requireNonNull(videoPlayerPreparer);
        this.repeatableActionFactory = Objects.requireNonNull(repeatableActionFactory);
    }
}
