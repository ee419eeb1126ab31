/*
 * Specializes the shared cross-promo base class for interstitials. The scope, loader, analytics
 * and controller are all passed to the base, and only the mediation type is set here.
 */
package th

import analytics.LanviTecAnalytics
import base.AbsCrossPromo
import base.MediationType
import com.lorrafen.lanvitec.controller.LanviTecControllerImpl
import gi.LanviTecListener
import loader.CrossPromoLoader
import scope.CrossPromoScope

/**
 * The INTERSTITIAL cross-promo.
 */
internal class InterstitialLanviTec(
    scope: CrossPromoScope,
    loader: CrossPromoLoader,
    analytics: LanviTecAnalytics,
    controller: LanviTecControllerImpl,
) : AbsCrossPromo<LanviTecListener>(scope, loader, analytics, controller) {
    override val type = MediationType.INTERSTITIAL
}
