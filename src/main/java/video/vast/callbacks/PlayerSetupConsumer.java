/*
 * Receives a prepared video player or an error as an Either and hands a result on to the
 * PlayerPresenterConsumer. On success it records the player's duration in the settings, builds
 * resize and skip-button managers, sets the starting volume and wraps these, with the repeatable
 * action factory, into the video player presenter. On failure it tracks a VAST error code and
 * forwards the same exception.
 */
package video.vast.callbacks;

import android.media.AudioManager;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.VastMediaFileScenario;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;
import com.smaato.sdk.video.vast.vastplayer.VideoViewResizeManager;
import com.smaato.sdk.video.vast.vastplayer.exception.MalformedVideoPlayerException;
import com.smaato.sdk.video.vast.vastplayer.exception.UnsupportedVideoPlayerException;

public final class PlayerSetupConsumer implements NonNullConsumer {
    public final VideoPlayerDependencies dependencies;
    @NonNull
    public final VastMediaFileScenario mediaFileScenario;
    @NonNull
    public final PlayerPresenterConsumer playerPresenterConsumer;
    @NonNull
    public final VastErrorTracker errorTracker;
    public final VideoSettings settings;

    public PlayerSetupConsumer(final VideoPlayerDependencies dependencies,
                               @NonNull VastMediaFileScenario mediaFileScenario,
                               @NonNull final VastErrorTracker errorTracker,
                               @NonNull final PlayerPresenterConsumer playerPresenterConsumer,
                               @NonNull final VideoSettings settings) {
        this.dependencies = dependencies;
        this.mediaFileScenario = mediaFileScenario;
        this.errorTracker = errorTracker;
        this.playerPresenterConsumer = playerPresenterConsumer;
        this.settings = settings;
    }

    @Override
    public final void accept(Object obj) {
        final Either playerOrError = (Either) obj;
        final VideoPlayerDependencies vastViewDependencies = this.dependencies;
        final MediaFile mediaFile = mediaFileScenario.mediaFile;
        final Exception error = (Exception) playerOrError.right();
        if (error == null) {
            final VideoPlayer videoPlayer = Objects.requireNonNull((VideoPlayer) playerOrError.left());
            long videoDuration = videoPlayer.getDuration();
            // The duration is stored before settings goes to SkipButtonVisibilityManager.create
            // and to the presenter below, so both get the settings with this duration.
            settings.updateVideoDurationMillis(videoDuration);
            final VideoViewResizeManager videoViewResizeManager = VideoViewResizeManager.create(mediaFile);
            final SkipButtonVisibilityManager skipButtonVisibilityManager =
                    SkipButtonVisibilityManager.create(settings);
            // Volume is full only when the ringer is in normal mode and video sound is on. Silent
            // or vibrate mode gives 0, even with sound on.
            videoPlayer.setVolume(videoPlayer.getRingerMode() == AudioManager.RINGER_MODE_NORMAL
                    && settings.isVideoSoundOn ? 1.0f : 0f);

            playerPresenterConsumer.accept(Either.left(new com.smaato.sdk.video.vast.vastplayer.b_2(videoPlayer,
                    videoViewResizeManager,
                    skipButtonVisibilityManager,
                    vastViewDependencies.repeatableActionFactory,
                    settings)));
        } else {
            try {
                // Rethrowing the error lets the catch clauses pick the code by exception type.
                throw error;
            } catch (final UnsupportedVideoPlayerException |
                    MalformedVideoPlayerException vpe) {
                // Unsupported or malformed player errors are tracked with code 405.
                errorTracker.track(new PlayerState.Builder()
                        .setErrorCode(405)
                        .build());
            } catch (final Exception e) {
                // Any other exception is tracked with code 400.
                errorTracker.track(new PlayerState.Builder()
                        .setErrorCode(400)
                        .build());
            }
            // This runs after either catch, so the presenter step always gets the original
            // exception once it has been tracked.
            playerPresenterConsumer.accept(Either.right(error));
        }
    }
}
