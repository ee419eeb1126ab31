/*
 * Adapts the shared cross-promo base to the rewarded format. The scope, loader, analytics and
 * controller go unchanged to AbsCrossPromo, and this class adds only a fixed mediation type and a
 * typed listener setter.
 */
package rewarded

import analytics.LanviTecAnalytics
import base.AbsCrossPromo
import base.CrossPromo
import base.MediationType
import com.lorrafen.lanvitec.controller.LanviTecControllerImpl
import loader.CrossPromoLoader
import scope.CrossPromoScope

internal class RewardedLanviTec(
    scope: CrossPromoScope,
    loader: CrossPromoLoader,
    analytics: LanviTecAnalytics,
    controller: LanviTecControllerImpl
) : AbsCrossPromo<RewardedLanviTecListener>(scope, loader, analytics, controller), CrossPromo {

    /**
     * Every instance reports REWARDED; listener events go to a RewardedLanviTecListener set
     * through setListener.
     */
    override val type: MediationType = MediationType.REWARDED

    /**
     * Assigns the listener field inherited from AbsCrossPromo, so a later call replaces any
     * earlier listener.
     */
    fun setListener(listener: RewardedLanviTecListener) {
        this.listener = listener
    }
}
