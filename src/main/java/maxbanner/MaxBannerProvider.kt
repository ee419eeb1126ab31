package maxbanner

import app.lifecycle.ForegroundSource
import bannertracking.BannerTracker
import clock.Clock
import io.reactivex.rxjava3.core.Observable
import max.AdRequestFactory
import settings.AdsSettings
import threading.ThreadConfig

/** MAX banners, made on the configured thread; their events reach the banner controller's proxy. */
class MaxBannerProvider(
    threadConfig: ThreadConfig,
    settings: AdsSettings,
    clock: Clock,
    tracker: BannerTracker,
    adRequestFactory: AdRequestFactory,
    adEvents: Observable<Any>,
    applicationTracker: ForegroundSource,
)
