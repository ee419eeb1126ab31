package interstitialpromo

import interstitial.PromoConfig
import promoads.PromoAdProvider
import session.SessionTracker
import settings.AdsSettings

/** The cross-promo interstitials. */
internal class InterstitialPromoProvider(adProvider: PromoAdProvider)

/** Decides when a cross-promo interstitial fills in. */
internal class InterstitialPromoManager(
    config: PromoConfig,
    provider: InterstitialPromoProvider,
    sessionTracker: SessionTracker,
    settings: AdsSettings,
)
