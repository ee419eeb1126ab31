/*
 * Routes one callback signature to several unrelated handlers. The kind fixed at construction
 * picks a branch, and that branch casts both the stored target and the argument to the types it
 * expects, then returns whatever it yields. A kind paired with the wrong target or argument type
 * fails with a ClassCastException at the cast.
 */
package app.interstitial

import ads.config.AdsConfig
import ads.config.ConfigWrapper
import appupdate.AppUpdateLog
import appupdateconfig.AppUpdateConfig
import attribution.AttributionTracker
import com.adjust.sdk.Adjust
import com.lorrafen.ads.controller.interstitial.InterstitialImpl
import app.consent.ConsentManagerImpl
import id.IdentityHolder
import refresh.RefreshCompletion
import refresh.RefreshManager
import timer.TimerCallbacks
import java.util.logging.Level

class CallbackDispatcher(
    private val kind: Int,
    private val target: Any,
) : Function1<Any, Any> {
    /**
     * Every kind outside 0 to 6, including negative ones, falls through to the refresh branch.
     */
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                InterstitialControllerBase.handleCloseEvent(
                    target as InterstitialImpl.ShowTracker,
                    p1 as Int?,
                )
            }
            1 -> {
                // The Long is only type-checked, and each call runs onTick and then onFinish back
                // to back.
                p1 as Long
                val callbacks = target as TimerCallbacks
                callbacks.onTick.invoke()
                callbacks.onFinish.invoke()
                Unit
            }
            2 -> {
                val ready = p1 as Boolean
                (target as ConsentManagerImpl).readySubject.onNext(Unit)
                // The Boolean is returned unchanged after the ready signal is pushed.
                ready
            }
            3 -> {
                val config = p1 as AppUpdateConfig
                val log = target as AppUpdateLog
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "[AppUpdateConfig] Config received: $config")
                }
                Unit
            }
            4 -> {
                val token = p1 as String
                target as AttributionTracker
                Adjust.setPushToken(token, target.context)
            }
            5 -> {
                val value = p1 as String
                (target as IdentityHolder).identifier = value
                Unit
            }
            6 -> {
                val config = p1 as AdsConfig
                config.mediatorNetwork == (target as ConfigWrapper).adsConfig
            }
            else -> {
                p1 as Unit
                val completable = (target as RefreshManager).refresher.refresh()
                // Errors accepted by RefreshCompletion end the returned Completable as completed
                // instead of failing it.
                completable.onErrorComplete(RefreshCompletion())
            }
        }
    }
}
