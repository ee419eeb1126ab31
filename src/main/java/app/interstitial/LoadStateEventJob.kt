/*
 * Pushes a single load state into the controller's state sync.
 */
package app.interstitial

import app.state.LoadState

class LoadStateEventJob(
    private val controller: InterstitialControllerImpl,
    private val event: LoadState,
) {

    suspend fun run() {
        controller.stateSync.push(event)
    }
}
