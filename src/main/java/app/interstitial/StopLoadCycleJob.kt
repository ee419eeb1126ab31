/*
 * Stops the load cycle, waits for it to finish stopping, and then may dismiss the controller's
 * interstitial.
 */
package app.interstitial

import app.cycle.LoadCycleController
import app.params.LoadParams
import app.settings.LoadSettings

class StopLoadCycleJob(
    private val controller: InterstitialControllerImpl,
    private val cycle: LoadCycleController<InterstitialAdapter, LoadParams, LoadSettings>,
) {

    suspend fun run() {
        // Failures while stopping are ignored; the interstitial is still dismissed below.
        runCatching {
            cycle.stop(true)
            cycle.awaitStop(true)
        }
        // A null interstitial gives null rather than false, so nothing is dismissed; one that is
        // showing is also left alone.
        if (controller.interstitial?.isShowing == false) {
            controller.dismiss(null)
        }
    }
}
