package bannercontroller

import banner.BannerConfig
import bannerinfo.BannerAdInfoFactory
import bannerlayout.BannerLayoutProvider
import bannerposition.BannerPositionHolder
import bannertracking.BannerTracker
import clock.Clock
import dalvavel.DalvaVelManager
import maxbanner.MaxBannerProvider
import mediatorstate.MediatorStateTracker
import refresh.RefreshTimer
import settings.AdsSettings

/** The banner mediator (MAX): its info, layout and MAX banners. */
class BannerMediator(infoFactory: BannerAdInfoFactory, layoutProvider: BannerLayoutProvider, maxBannerProvider: MaxBannerProvider)

/** Tracks the fallback post-bid's banners. */
class BannerFallbackTracker

/** The banner controller's state when the mediator serves, refreshed by the timer. */
class RegularBannerControllerHolder(
    clock: Clock,
    settings: AdsSettings,
    config: BannerConfig,
    mediatorManager: BannerAdLoader,
    dalvaVelManager: DalvaVelManager,
    tracker: BannerTracker,
    layoutProvider: BannerLayoutProvider,
    positionHolder: BannerPositionHolder,
    stateTracker: MediatorStateTracker,
    refreshTimer: RefreshTimer,
)

/** The banner controller's state when the fallback post-bid serves. */
class PostBidBannerControllerHolder(
    clock: Clock,
    settings: AdsSettings,
    config: BannerConfig,
    dalvaVelManager: DalvaVelManager,
    tracker: BannerTracker,
    layoutProvider: BannerLayoutProvider,
    stateTracker: MediatorStateTracker,
)
