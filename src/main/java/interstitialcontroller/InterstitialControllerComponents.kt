/*
 * Declares what the interstitial controller is handed: a loader that returns one priced
 * interstitial or null, a tracker reset for each load cycle, and one holder carrying every
 * dependency. InterstitialMediatorManager implements the loader and InterstitialTracker implements
 * the tracker. The holder's internal constructor lets only this module build it. Two of its fields
 * stay internal because their types are internal to the module.
 */
package interstitialcontroller

import app.interstitial.ForceCloseConfig
import app.interstitial.InterstitialAdapter
import app.lifecycle.ForegroundSource
import app.params.LoadParams
import clock.Clock
import connection.ConnectionManager
import com.lorrafen.ads.AdCounter
import interstitial.InterstitialConfig
import interstitiallimits.FrequencyLimiter
import interstitiallimits.SessionLimiter
import interstitialpostbid.InterstitialDalvaVelAdapters
import interstitialpromo.InterstitialPromoManager
import interstitialrules.InterstitialRuleSet
import networkcontext.LoadedAd

/** Loads one interstitial for the load cycle, with its price; null when nothing filled. */
fun interface InterstitialAdLoader {
    /**
     * Suspends until the load has an answer. In InterstitialMediatorManager a missing activity, a
     * mediator serving no ad unit and a no fill all come back as null.
     */
    suspend fun load(params: LoadParams): LoadedAd<InterstitialAdapter>?
}

/**
 * What InterstitialControllerImpl is built from, in the order AdsComponentFactory hands it over.
 * The parts typed Any are held for the wiring; the controller itself does not call them.
 */
class InterstitialControllerComponents internal constructor(
    val enabledState: Any,
    val retryStrategyFactory: Any,
    val config: InterstitialConfig,
    val mediatorManager: InterstitialAdLoader,
    internal val dalvaVelAdapters: InterstitialDalvaVelAdapters,
    internal val promoManager: InterstitialPromoManager,
    val tracker: InterstitialTrackerApi,
    val adCounter: AdCounter,
    val callbacks: Any,
    val clock: Clock,
    val applicationTracker: ForegroundSource,
    val activityTracker: Any,
    val connectionManager: ConnectionManager,
    val settings: Any,
    val environment: Any,
    val frequencyLimiter: FrequencyLimiter,
    val sessionLimiter: SessionLimiter,
    val ruleSet: InterstitialRuleSet,
    val closeButtonWatcher: ForceCloseConfig,
    val stateTracker: Any,
    val adEventSink: Any,
    val revenueHolder: Any,
)

/** The interstitial tracker: each load cycle begins from a cleared one. */
interface InterstitialTrackerApi {
    /**
     * In InterstitialTracker this draws a new ad id, so adId changes for the new cycle.
     */
    fun reset()
}
