/*
 * Passes one event map to the controller's load cycle event handler.
 */
package app.interstitial

import app.events.LoadCycleEventHandler

class LoadEventsJob(
    private val controller: InterstitialControllerImpl,
    private val events: Map<*, *>,
) {

    suspend fun run() {
        (controller.loadCycleEventHandler.value as LoadCycleEventHandler).handle(events)
    }
}
