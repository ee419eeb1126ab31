package rewardedinfo

import clock.Clock
import info.CommonInfoProvider
import settings.AdsSettings

/** Makes the rewarded ads' analytics info. */
class RewardedAdInfoFactory(settings: AdsSettings, clock: Clock, info: CommonInfoProvider)
