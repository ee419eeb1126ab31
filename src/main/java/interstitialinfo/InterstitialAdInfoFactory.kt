package interstitialinfo

import clock.Clock
import info.CommonInfoProvider
import settings.AdsSettings

/** Makes the interstitials' analytics info. */
class InterstitialAdInfoFactory(settings: AdsSettings, clock: Clock, info: CommonInfoProvider)
