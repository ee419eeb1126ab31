/*
 * Tears down the controller's load cycle and then cancels the given coroutine scope, in that
 * order.
 */
package app.interstitial

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ControllerSwitchJob(
    private val scope: CoroutineScope,
    private val controller: InterstitialControllerImpl,
) {

    suspend fun run() {
        controller.loadCycle.destroy()
        scope.cancel()
    }
}
