package rewardedpromo

import promoads.PromoAdProvider

/** The cross-promo rewarded ads. */
internal class RewardedPromoProvider(adProvider: PromoAdProvider)

/** Decides when a cross-promo rewarded ad fills in. */
internal class RewardedPromoManager(provider: RewardedPromoProvider)
