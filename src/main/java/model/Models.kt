package model

import clock.Clock
import metrics.MetricsApi
import session.SessionTracker
import settings.AdsSettings

/** The time source of the analytics models. */
class TimeSource

/** Gives each impression its id. */
class ImpressionIdProvider

/** Makes the session model of the ads analytics. */
internal class SessionModelFactory(
    settings: AdsSettings,
    sessionTracker: SessionTracker,
    metrics: MetricsApi,
    isTablet: Boolean,
    clock: Clock,
    timeSource: TimeSource,
)

/** Makes the interstitial model of the ads analytics. */
internal class InterstitialModelFactory(
    eventThreshold: Int,
    metrics: MetricsApi,
    settings: AdsSettings,
    impressionIdProvider: ImpressionIdProvider,
    isTablet: Boolean,
)
