/*
 * Checks how PlayerSetupConsumer sets a new player's volume and tracks failures, through a full
 * chain of consumers built fresh for each call. Every chain shares the test's VideoSettings and an
 * error tracker that records each player state's error code. So the sound flag set before a call
 * is what the consumer reads, and the codes from every chain collect in one list.
 */
package video.vast.callbacks

import android.media.AudioManager
import com.smaato.sdk.core.log.Logger
import com.smaato.sdk.core.util.Either
import com.smaato.sdk.video.vast.model.VastMediaFileScenario
import com.smaato.sdk.video.vast.model.VastScenario
import com.smaato.sdk.video.vast.tracking.VastErrorTracker
import com.smaato.sdk.video.vast.tracking.macro.PlayerState
import com.smaato.sdk.video.vast.vastplayer.RepeatableActionFactory
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerCreator
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerStateMachineFactory
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerPreparer
import com.smaato.sdk.video.vast.vastplayer.VideoSettings
import com.smaato.sdk.video.vast.vastplayer.exception.UnsupportedVideoPlayerException
import com.smaato.sdk.video.vast.widget.companion.CompanionPresenterFactory
import com.smaato.sdk.video.vast.widget.icon.IconPresenterFactory
import org.junit.Assert.assertEquals
import org.junit.Test

class PlayerSetupConsumerTest {

    private val tracked = mutableListOf<Int?>()
    private val settings = VideoSettings()

    /**
     * Builds the chain from the setup consumer through the presenter consumer to the creation
     * consumer. The scenario's media file scenario is the one handed to the setup consumer.
     */
    private fun pipeline(): PlayerSetupConsumer {
        val dependencies = VideoPlayerDependencies(VideoPlayerPreparer(), RepeatableActionFactory())
        val factories = PresenterFactories(dependencies, CompanionPresenterFactory(), IconPresenterFactory(),
            VastVideoPlayerStateMachineFactory())
        val created = VastPlayerCreationConsumer(VastVideoPlayerCreator(), Logger()) {}
        val scenario = VastScenario().apply { vastMediaFileScenario = VastMediaFileScenario() }
        val presenters = PlayerPresenterConsumer(factories, Logger(), scenario, VastVideoPlayerModel(), created)
        val tracker = object : VastErrorTracker() {
            override fun track(playerState: PlayerState) {
                tracked += playerState.errorCode
            }
        }
        return PlayerSetupConsumer(dependencies, scenario.vastMediaFileScenario, tracker, presenters, settings)
    }

    /**
     * The player starts at volume 0.5, so any value read back shows the consumer set it. It is 1.0
     * only with the normal ringer and sound on, and 0 when the ringer is silent or sound is off.
     */
    private fun volumeWith(ringerMode: Int, soundOn: Boolean): Float {
        settings.isVideoSoundOn = soundOn
        val player = VideoPlayer().apply { this.ringerMode = ringerMode; volume = 0.5f }
        pipeline().accept(Either.left<VideoPlayer, Exception>(player))
        return player.volume
    }

    @Test
    fun soundOnlyWithNormalRingerAndSoundOnAndFailedPlayersAreTracked() {
        assertEquals(1.0f, volumeWith(AudioManager.RINGER_MODE_NORMAL, true))
        assertEquals(0f, volumeWith(AudioManager.RINGER_MODE_SILENT, true))
        assertEquals(0f, volumeWith(AudioManager.RINGER_MODE_NORMAL, false))
        // A Right in place of a player is tracked: the unsupported-player exception as 405, any
        // other exception as 400. The three successful players added no codes, so the list holds
        // just these two.
        pipeline().accept(Either.right<VideoPlayer, Exception>(UnsupportedVideoPlayerException()))
        pipeline().accept(Either.right<VideoPlayer, Exception>(IllegalStateException()))
        assertEquals(listOf(405, 400), tracked)
    }
}
