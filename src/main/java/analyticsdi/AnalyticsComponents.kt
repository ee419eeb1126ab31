package analyticsdi

import adsanalytics.AnalyticsConfig
import info.CommonInfoProvider
import model.InterstitialModelFactory
import model.SessionModelFactory
import timer.ActivityTimer

/** What the ads analytics controller is built from. */
internal class AnalyticsComponents(
    activityTimer: ActivityTimer,
    sessionModelFactory: SessionModelFactory,
    interstitialModelFactory: InterstitialModelFactory,
    val commonInfoProvider: CommonInfoProvider,
    config: AnalyticsConfig,
)
