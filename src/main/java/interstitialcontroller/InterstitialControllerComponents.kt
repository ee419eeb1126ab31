package interstitialcontroller

import app.interstitial.ForceCloseConfig
import app.interstitial.InterstitialAdapter
import app.lifecycle.ForegroundSource
import app.params.LoadParams
import clock.Clock
import connection.ConnectionManager
import interstitial.InterstitialConfig
import interstitiallimits.FrequencyLimiter
import interstitiallimits.SessionLimiter

/** Loads one interstitial for the load cycle; null when nothing filled. */
fun interface InterstitialAdLoader {
    suspend fun load(params: LoadParams): InterstitialAdapter?
}

/**
 * What InterstitialControllerImpl is built from, in the order AdsComponentFactory hands it over.
 * The parts typed Any are held for the wiring; the controller itself does not call them.
 */
class InterstitialControllerComponents(
    val enabledState: Any,
    val retryStrategyFactory: Any,
    val config: InterstitialConfig,
    val mediatorManager: InterstitialAdLoader,
    val dalvaVelAdapters: Any,
    val promoManager: Any,
    val tracker: InterstitialTrackerApi,
    val adCounter: Any,
    val callbacks: Any,
    val clock: Clock,
    val applicationTracker: ForegroundSource,
    val activityTracker: Any,
    val connectionManager: ConnectionManager,
    val settings: Any,
    val environment: Any,
    val frequencyLimiter: FrequencyLimiter,
    val sessionLimiter: SessionLimiter,
    val ruleSet: Any,
    val closeButtonWatcher: ForceCloseConfig,
    val stateTracker: Any,
    val adEventSink: Any,
    val revenueHolder: Any,
)

/** The interstitial tracker: each load cycle begins from a cleared one. */
interface InterstitialTrackerApi {
    fun reset()
}
