/*
 * Builds the cross-promo SDK around one Holder. The controller fills it with the chosen campaign
 * and the loader reads it. The interstitial and rewarded objects share the scope, loader,
 * analytics and controller, and are handed out only while the holder has a state.
 */
package th

import analytics.LanviTecAnalytics
import android.content.Context
import com.lorrafen.lanvitec.controller.LanviTecControllerImpl
import config3.Config
import ii.LanviTecCampaign
import kotlinx.coroutines.launch
import lanvitec.flow.LanviTecInitializer
import loader.CrossPromoLoader
import rewarded.RewardedLanviTec
import scope.CrossPromoScope
import startup.ModuleStarter

/**
 * The cross-promo SDK: holds the campaign that the controller picked, and shows it.
 */
internal class LanviTecSdkImpl(context: Context, config: Config) : LanviTecSdk {

    companion object {
        /**
         * Created on first read from the context that ModuleStarter.start stored; reading it
         * earlier throws, because that context is lateinit.
         */
        val instance: LanviTecSdk by lazy {
            val context = ModuleStarter.instance.context
            LanviTecSdkImpl(context, Config.instanceHolder.get(context))
        }
    }

    /** The campaign being shown or ready to show. */
    class State(val campaign: LanviTecCampaign)

    class Holder {
        @Volatile
        var state: State? = null
    }

    val holder = Holder()

    private val scope = CrossPromoScope()
    val controller = LanviTecControllerImpl(context, config, holder)
    private val loader = CrossPromoLoader(holder)
    private val analytics = LanviTecAnalytics()
    private val interstitial = InterstitialLanviTec(scope, loader, analytics, controller)
    private val rewarded = RewardedLanviTec(scope, loader, analytics, controller)

    /**
     * Runs after all the properties above, since Kotlin initializes in declaration order, so the
     * controller already exists when the launched initializer uses it.
     */
    init {
        // Refreshes on each new session while the config enables cross-promo.
        scope.scope.launch { LanviTecInitializer(controller).initialize() }
    }

    /**
     * Returns null while holder.state is null, for example before the controller has picked any
     * campaign.
     */
    override fun interstitial() = interstitial.takeIf { holder.state != null }

    override fun rewarded() = rewarded.takeIf { holder.state != null }
}
