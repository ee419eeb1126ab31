package rewarded

/** The rewarded controller under the name the ads wiring imports. */
typealias RewardedController = ads.rewarded.RewardedController
