/*
 * Shows a cross-promo campaign in its own activity and reports that activity's lifecycle back to
 * the listener. show first fetches the campaign. It then registers a one-off lifecycle callback on
 * the application and starts the activity with the campaign id. The callback sends shown on the
 * first resume. On destroy it unregisters itself and sends reward, for rewarded promos only,
 * followed by closed.
 */
package base

import analytics.LanviTecAnalytics
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.lorrafen.lanvitec.controller.LanviTecControllerImpl
import com.lorrafen.lanvitec.ui.LanviTecActivity
import gi.LanviTecListener
import loader.CrossPromoLoader
import rewarded.RewardedLanviTecListener
import scope.CrossPromoScope

/**
 * Shows the held campaign in LanviTecActivity and tells the listener when that screen is shown
 * and closed; a rewarded one grants its reward as a shown screen closes.
 */
internal abstract class AbsCrossPromo<L : LanviTecListener>(
    protected val scope: CrossPromoScope,
    private val loader: CrossPromoLoader,
    private val analytics: LanviTecAnalytics,
    protected val controller: LanviTecControllerImpl,
) : CrossPromo {

    var listener: L? = null

    override fun show(activity: Activity): Boolean {
        // Without a campaign, no callback is registered and no activity is started.
        val campaign = loader.campaign() ?: return false
        // This lowercased type name, such as "rewarded", is used for analytics. Because it shadows
        // the type property, the check below reads the property through a qualified name.
        val type = type.name.lowercase()
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Only the first resume counts, so returning to the screen does not send shown again.
            private var shown = false

            override fun onActivityResumed(activity: Activity) {
                if (activity !is LanviTecActivity || shown) return
                shown = true
                analytics.event("shown", campaign.id, type)
                listener?.onShow()
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activity !is LanviTecActivity) return
                // The callback unregisters on the first such destroy, whether or not the screen
                // was shown, so each show call's callback lives for one screen.
                activity.application.unregisterActivityLifecycleCallbacks(this)
                // A screen destroyed before it resumed reports neither a reward nor a close.
                if (!shown) return
                if (this@AbsCrossPromo.type == MediationType.REWARDED) {
                    analytics.event("reward", campaign.id, type)
                    (listener as? RewardedLanviTecListener)?.onReward()
                }
                analytics.event("closed", campaign.id, type)
                listener?.onClose()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        })
        activity.startActivity(Intent(activity, LanviTecActivity::class.java).putExtra("campaign_id", campaign.id))
        return true
    }
}
