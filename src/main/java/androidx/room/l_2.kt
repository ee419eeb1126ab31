/*
 * Implements a single-argument function with eight bodies picked by kind, each of which casts the
 * stored target to its own type. The bodies begin a transaction on Room's auto-closed database,
 * pass consent changes to the Facebook fragment, apply a LAT update, turn an analytics item's
 * selection into text, enable ads or tear down ad state, forward ad load states to a callback,
 * fail analytics init, and log a batch timer tick. Kinds 0 to 6 match exactly; any other kind only
 * logs.
 */
package androidx.room

import admanager.AdsManagerImpl
import adstate.AdStateRelay
import analyticslog.AnalyticsLog
import analyticsstate.AnalyticsDataState
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lorrafen.ads.fragmentation.FacebookFragment
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListStateInfo
import app.consent.ConsentAds
import consentlog.ConsentLog
import eventpipeline.EventPipeline
import etscontroller.EtsController
import java.util.logging.Level
import kotlinx.coroutines.launch
import lat.LatProviderImpl
import app.coroutines.scopes.CoroutineScopes

class l_2(target: Any?, kind: Int) : (Any?) -> Any? {

    // Selects which body invoke runs.
    @JvmField
    val a: Int = kind

    @JvmField
    val b: Any? = target

    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> {
                // Room's beginTransaction on its auto-closed database (a private member).
                o as SupportSQLiteDatabase
                // This pairs with the end-transaction body in j; the connection argument is only
                // cast.
                RoomDatabase::class.java.getDeclaredMethod("internalBeginTransaction").apply { isAccessible = true }.invoke(b)
                Unit
            }
            1 -> FacebookFragment.onConsentChanged(b as FacebookFragment, o as ConsentAds)
            2 -> {
                val latEnabled = o as Boolean
                val log = ConsentLog.log
                if (log.isEnabled) {
                    log.logger.log(Level.CONFIG, "[LatProvider] LAT updated, isEnabled=$latEnabled")
                }
                val provider = b as LatProviderImpl
                // The emit runs later on the IO scope, while the stored setting and the refreshing
                // flag change at once, so both are updated before the new state is emitted.
                CoroutineScopes.ioScope.launch {
                    provider.emitState(latEnabled)
                }
                provider.latEnabledSetting.set(latEnabled)
                provider.refreshing.set(false)
                Unit
            }
            3 -> {
                val data = o as AnalyticsData
                // The selection result is returned in its string form.
                AnalyticsDataState.isSelected(data, b as AnalyticsListStateInfo).toString()
            }
            4 -> {
                val enabled = o as Boolean
                val manager = b as AdsManagerImpl
                if (enabled) {
                    manager.enableAds()
                } else {
                    // runCatching swallows any failure in hiding the banner, so the rest of the
                    // teardown still runs.
                    runCatching {
                        manager.hideBanner(true)
                    }
                    val interstitial = manager.getInterstitial()
                    // An interstitial is kept while it is showing; the banner holder is always
                    // reset.
                    if (interstitial != null && !interstitial.isShowing()) {
                        manager.setInterstitial(null)
                    }
                    // Both ads in the banner holder are destroyed; it then goes back to state 0
                    // with no placement.
                    val bannerHolder = manager.bannerHolder
                    val currentAd = bannerHolder.currentAd
                    if (currentAd != null) {
                        currentAd.destroy()
                    }
                    bannerHolder.currentAd = null
                    bannerHolder.state = 0
                    bannerHolder.placement = null
                    val preloadedAd = bannerHolder.preloadedAd
                    if (preloadedAd != null) {
                        preloadedAd.destroy()
                    }
                    bannerHolder.preloadedAd = null
                    // Rewarded follows the interstitial's rule and is kept while it is showing.
                    val rewarded = manager.rewarded
                    if (rewarded != null && !rewarded.isShowing()) {
                        manager.setRewarded(null)
                    }
                }
                Unit
            }
            5 -> {
                val state = o as Int?
                val relay = b as AdStateRelay
                // State 1 calls onLoading and then onLoadingShown, and state 2 calls onLoaded;
                // null or any other value does nothing. For example, 2 calls only onLoaded.
                if (state == null || state != 1) {
                    if (state != null && state == 2) {
                        relay.callback.onLoaded()
                    }
                } else {
                    relay.callback.onLoading()
                    relay.callback.onLoadingShown()
                }
                Unit
            }
            6 -> {
                val error = o as Throwable
                val log = AnalyticsLog.log
                if (log.isEnabled) {
                    log.logger.log(Level.SEVERE, "Unable to initialize modules-analytics", error)
                }
                (b as EventPipeline).initCompletable.onError(error)
                Unit
            }
            else -> {
                // The body only logs the tick and does nothing else.
                val log = (b as EtsController).logger
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "[BATCH] Timer trigger")
                }
                Unit
            }
        }
    }
}
