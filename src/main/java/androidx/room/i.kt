/*
 * Implements a single-argument function with seven bodies chosen by kind, each of which casts the
 * stored target to its own type. The bodies store the opened database in Room's connection
 * manager, build or disable the ads module from remote config, format a map entry as text, read
 * the GDPR consent and analytics-list state, chain a billing task onto the client source, parse
 * and map a vendor-list JSON, and react to consent screen actions. Kinds 0 to 5 are matched
 * exactly; any other kind runs the consent action body.
 */
package androidx.room

import ads.config.AdsConfig
import ads.config.AdsConfigManager
import adsmodule.AdsModule
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import animations.EndAnimationListener
import animations.HideViewAction
import billingtasks.BillingTask
import billing.BillingConnection
import com.lorrafen.ads.AdsCore
import com.lorrafen.analytics.event.CustomEvent
import com.lorrafen.consent2.ui.consent.ConsentAction
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.find.word.games.R
import app.sync2.SyncManager
import remoteconfig.RemoteConfigs
import vendorlist.VendorListRepository
import consent.vendorlist.VendorList
import rxadapters.FunctionAdapter
import androidx.sqlite.db.SupportSQLiteDatabase
import tracking.EventTracker

class i(target: Any?, kind: Int) : (Any?) -> Any? {

    // Selects which body invoke runs.
    @JvmField
    val a: Int = kind

    @JvmField
    val b: Any? = target

    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> {
                // Room's open callback: its connection manager keeps the opened database (a private field).
                b!!.javaClass.getDeclaredField("supportDatabase").apply { isAccessible = true }.set(b, o as SupportSQLiteDatabase)
                Unit
            }
            1 -> {
                val disabled = o as Boolean
                // A new config manager is built from the current remote config on each call and
                // stored on the core first, because the module below reads adsCore.configManager.
                val configManager = AdsConfigManager(RemoteConfigs.holder.get())
                val adsCore = b as AdsCore
                adsCore.configManager = configManager
                // requireNotNull throws IllegalArgumentException if the config state has no value
                // yet.
                val adsConfig = requireNotNull(configManager.configState.value) as AdsConfig
                val state: Int
                // The module is built only when the config enables ads and the argument is false;
                // for example, an enabled config with true passed in still ends in state 1.
                if (adsConfig.isEnabled && !disabled) {
                    val dependencies = adsCore.getDependencies()
                    adsCore.adsModule = AdsModule(dependencies, adsCore.configManager, adsConfig, adsCore.adUnitManagers)
                    // moduleReady is signalled only after adsModule is assigned, so listeners find
                    // the module already set.
                    adsCore.moduleReady.tryEmit(Unit)
                    state = 2
                } else {
                    // Reading the lazy value forces analytics to be created before the event is
                    // sent.
                    adsCore.analyticsLazy.value
                    EventTracker.send(CustomEvent("ad_module_disabled", Bundle()))
                    state = 1
                }
                // initState ends as 2 when the module was built and as 1 when ads were disabled.
                adsCore.initState = state
                Unit
            }
            2 -> {
                // Kotlin's AbstractMap.toString, one entry: "key=value", the map itself as "(this Map)".
                val entry = o as Map.Entry<*, *>
                // Identity, not equals, decides the self-reference, and a null key or value prints
                // "null".
                val text = { x: Any? -> if (x === b) "(this Map)" else x.toString() }
                // For example, key "a" with value 1 gives "a=1".
                text(entry.key) + "=" + text(entry.value)
            }
            3 -> {
                val syncManager = b as SyncManager
                val consentState = syncManager.consent.gdpr.getConsentState()
                val analyticsListState = syncManager.consent.gdpr.getAnalyticsListState()
                Pair(consentState, analyticsListState)
            }
            4 -> {
                val action = o as BillingTask<*>
                val clientSource = (b as BillingConnection).clientSource
                // Each client the source emits runs the task's start, and the result may be empty
                // because flatMapMaybe is used.
                clientSource.flatMapMaybe(FunctionAdapter(action::start, 11))
            }
            5 -> {
                val pair = o as Pair<*, *>
                val key = pair.first as String
                val json = pair.second as String
                val repository = b as VendorListRepository
                val mapper = repository.mapper
                // Gson parse errors propagate, and the raw JSON is returned next to the mapped
                // data so callers keep the original text.
                val dto = repository.gson.fromJson(json, VendorList::class.java)
                val data = mapper.map(key, dto)
                Pair(json, data)
            }
            else -> {
                val action = o as ConsentAction
                val activity = b as ConsentActivity
                // Close animates the header out only if it is visible, then hides the content and
                // finishes consent.
                if (action == ConsentAction.Close) {
                    val animationsHelper = activity.animationsHelper
                    val header = activity.getBinding().header.root
                    if (header.visibility == View.VISIBLE) {
                        // The helper's slide flag picks the animation: slide out to the bottom, or
                        // fade out.
                        val animationRes = if (animationsHelper.useSlideAnimation) {
                            R.anim.eb_consent_slide_out_bottom
                        } else {
                            R.anim.eb_consent_fade_out
                        }
                        val animation = AnimationUtils.loadAnimation(animationsHelper.context, animationRes)
                        // When the animation ends, the listener runs the hide action on the
                        // header.
                        val hideAction = HideViewAction(header, 0)
                        animation.setAnimationListener(EndAnimationListener(hideAction))
                        header.startAnimation(animation)
                    }
                    // Hiding the content and finishing consent happen at once, without waiting for
                    // the header animation.
                    activity.animationsHelper.hideView(activity.getBinding().content, null)
                    activity.finishConsent()
                } else if (action is ConsentAction.ShowConsent) {
                    // ShowConsent is matched by type, while Close, Idle and ShowSettings are
                    // compared by equality; Idle does nothing.
                    activity.showScreen(false)
                } else if (action != ConsentAction.Idle) {
                    if (action != ConsentAction.ShowSettings) {
                        // Any action other than those four ends in NoWhenBranchMatchedException.
                        throw NoWhenBranchMatchedException()
                    }
                    activity.showScreen(true)
                }
                Unit
            }
        }
    }
}
