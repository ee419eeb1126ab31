package bannerinfo

import clock.Clock
import info.CommonInfoProvider
import settings.AdsSettings

/** Makes the banner ads' analytics info. */
class BannerAdInfoFactory(settings: AdsSettings, clock: Clock, info: CommonInfoProvider, threadConfig: Any)
