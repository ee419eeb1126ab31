/*
 * Runs the mediator's loader for the controller and passes the result to finishLoad. The loader
 * config comes from the controller's settings and the floor tracker's floor, and the first
 * activity from the provider is awaited before the load. Errors become Skipped results: a timeout
 * gives Skipped("tmax"), and any other error carries its message. If the mediator is no longer
 * active when loading ends, the result is dropped without logging.
 */
package ads.rewarded

import adslog.RewardedLogs
import com.lorrafen.ads.obtainActivity
import java.util.logging.Level
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import mediation.LoaderConfig
import mediation.LoaderResult

internal class LoadMediatorCoroutine(private val controller: RewardedController) {

    suspend fun run() {
        kotlin
            .runCatching {
                // first() suspends until an activity is emitted. A failure here is also caught
                // below and turned into Skipped.
                val activity = controller.activityProvider.obtainActivity().first()
                controller.mediator.loader.load(
                    activity = activity,
                    config = LoaderConfig(
                        enabled = controller.config.settings.isEnabled,
                        timeoutMillis = controller.config.settings.timeoutMillis,
                        minFloor = controller.floorTracker.floor
                    ),
                    impressionId = controller.floorTracker.impressionId,
                    sessionInfo = controller.sessionInfo
                )
            }
            .getOrElse { error ->
                when (error) {
                    is TimeoutCancellationException -> LoaderResult.Skipped("tmax")
                    else -> {
                        val log = RewardedLogs.logger
                        if (log.isEnabled) {
                            log.julLogger.log(Level.SEVERE, "Mediator finished with exception", error)
                        }
                        // A null message gives Skipped with an empty reason.
                        LoaderResult.Skipped(error.message ?: "")
                    }
                }
            }
            .takeIf { controller.mediator.isActive }
            ?.let { result ->
                val log = RewardedLogs.logger
                if (log.isEnabled) {
                    log.julLogger.log(Level.INFO, "Mediator finished with $result")
                }
                // This path always reports isCacheCompleted as false.
                controller.finishLoad(result, isCacheCompleted = false)
            }
    }
}
