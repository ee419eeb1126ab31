/*
 * Clears the controller's state relay by updating it with None.
 */
package app.interstitial

import app.prefs.None

class ControllerUpdateJob(private val controller: InterstitialControllerImpl) {
    suspend fun run() {
        controller.stateRelay.update(None)
    }
}
