/*
 * Bundles what the banner controller is built from and declares the loader it uses for mediated
 * banners. The controller reads only the foreground source, the config, the mediator loader, the
 * post-bid manager and the refresh timer; the remaining parts are held untyped.
 */
package bannercontroller

import app.lifecycle.ForegroundSource
import banner.BannerAd
import banner.BannerConfig
import banner.BannerContainer
import dalvavel.DalvaVelManager
import networkcontext.LoadedAd
import refresh.RefreshTimer

/** Loads one banner into the container for a placement, with its price; null when nothing filled. */
fun interface BannerAdLoader {
    /**
     * A null result means nothing filled; the LoadedAd's price becomes the post-bid floor in the
     * refresh loop.
     */
    suspend fun load(container: BannerContainer, placement: String): LoadedAd<BannerAd>?
}

/**
 * What BannerControllerImpl is built from, in the order AdsComponentFactory hands it over.
 * The parts typed Any are held for the wiring; the controller itself does not call them.
 */
class BannerControllerComponents(
    val applicationTracker: ForegroundSource,
    val config: BannerConfig,
    val activityTracker: Any,
    val sessionTracker: Any,
    val connectionManager: Any,
    val mediatorManager: BannerAdLoader,
    val dalvaVelManager: DalvaVelManager,
    val fallbackDalvaVelManager: Any,
    val tracker: Any,
    val retryStrategy: Any,
    val enabledState: Any,
    val environment: Any,
    val layoutProvider: Any,
    val regularHolder: Any,
    val dalvaVelHolder: Any,
    val positionHolder: Any,
    val stateTracker: Any,
    val refreshTimer: RefreshTimer,
    val revenueHolder: Any,
)
