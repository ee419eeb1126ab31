/*
 * Starts the interstitial load cycle and hands a successful result to the controller.
 */
package app.interstitial

import app.cycle.LoadCycleController
import app.cycle.StartResult
import app.params.LoadParams
import app.settings.LoadSettings

class LoadCycleStartJob(
    private val controller: InterstitialControllerImpl,
    private val cycle: LoadCycleController<InterstitialAdapter, LoadParams, LoadSettings>,
) {

    suspend fun run() {
        // The tracker is reset before the cycle starts.
        controller.deps.tracker.reset()
        val status = cycle.start()
        // The result is used only when the start succeeds and the API reports it is enabled; every
        // other outcome is ignored.
        if (status is StartResult.Success && controller.api.isEnabled(null)) {
            controller.handleResult(status.value)
        }
    }
}
