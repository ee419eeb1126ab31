package rewardedtracking

import adids.AdIdGenerator
import rewardedinfo.RewardedAdInfoFactory

/** Tracks the rewarded ads shown, each under its id. */
class RewardedTracker(infoFactory: RewardedAdInfoFactory, idGenerator: AdIdGenerator)
