/*
 * Loads a DalvaVel ad for a bid request and passes the outcome to the controller. The load waits
 * for the first activity from the controller's provider and runs on Dispatchers.Default. Any
 * thrown error becomes a Failure that carries its message, so run() only ever handles Success or
 * Failure. On success the ad is set on the controller and the current placement and extras are
 * reported. On failure only the error is reported.
 */
package ads.rewarded

import adslog.RewardedLogs
import app.dalvavel.DalvaVelResult
import bidding.BidRequest
import com.lorrafen.ads.obtainActivity
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class LoadDalvaVelCoroutine(
    private val controller: RewardedController,
    private val placement: BidRequest
) {

    suspend fun run() {
        val result = withContext(Dispatchers.Default) {
            DalvaVelResultCoroutine(controller, placement).run()
        }
        val log = RewardedLogs.logger
        if (log.isEnabled) {
            log.julLogger.log(Level.INFO, "DalvaVel finished with $result")
        }

        when (result) {
            is DalvaVelResult.Success -> {
                // setAd runs first, so the ad is already stored on the controller when
                // notifyDalvaVel is called.
                controller.setAd(result.ad as ShowableAd)
                RewardedController.notifyDalvaVel(controller, controller.currentPlacement, result.extras)
            }
            is DalvaVelResult.Failure -> {
                RewardedController.notifyDalvaVel(controller, error = result.error)
            }
        }
    }

    private class DalvaVelResultCoroutine(
        private val controller: RewardedController,
        private val placement: BidRequest
    ) {

        suspend fun run(): DalvaVelResult {
            return kotlin
                .runCatching {
                    // first() suspends until the provider emits an activity. An exception here is
                    // caught by the same runCatching.
                    val activity = controller.activityProvider.obtainActivity().first()
                    controller.dalvaVelLoader.load(
                        activity = activity,
                        impressionId = controller.floorTracker.impressionId,
                        placement = placement
                    )
                }
                .getOrElse { error ->
                    val log = RewardedLogs.logger
                    if (log.isEnabled) {
                        log.julLogger.log(Level.SEVERE, "DalvaVel finished with exception", error)
                    }
                    // A throwable with no message gives a Failure with an empty string.
                    DalvaVelResult.Failure(error.message ?: "")
                }
        }
    }
}
