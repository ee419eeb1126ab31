package promoads

import clock.Clock
import session.SessionTracker
import th.LanviTecSdk

/** Gives the cross-promo's ads to the interstitial and rewarded promo providers. */
internal class PromoAdProvider(promo: LanviTecSdk, clock: Clock, sessionTracker: SessionTracker)
