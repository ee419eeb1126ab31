/*
 * Records one impression event with the controller's impression store.
 */
package app.interstitial

import app.impression.AdImpressionInfo

class LoadResultJob(private val controller: InterstitialControllerImpl, private val event: AdImpressionInfo) {
    suspend fun run() {
        controller.impressions.record(event)
    }
}
