/*
 * Resets the interstitial load cycle passed in when the job runs.
 */
package app.interstitial

import app.cycle.LoadCycleController
import app.params.LoadParams
import app.settings.LoadSettings

class LoadCycleResetJob(
    private val cycle: LoadCycleController<InterstitialAdapter, LoadParams, LoadSettings>,
) {

    suspend fun run() {
        // This job keeps no state of its own beyond this cycle.
        cycle.reset()
    }
}
