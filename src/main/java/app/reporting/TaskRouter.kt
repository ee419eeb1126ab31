package app.reporting

import app.ads.event.AdEvent
import providers.AnalyticsProvider
import app.anr.ConsumerAdapter
import app.analytics.log.AnalyticsLog
import etscontroller.EtsController as BatchSender
import app.crash.CrashPreferences
import com.ogury.ad.OguryBidTokenListener
import com.ogury.ad.OguryBidTokenProvider
import com.ogury.ad.internal.d9_2
import java.util.logging.Level

/**
 * Same kind-based dispatch as CallbackRouter; a target or p1 that does not match its kind fails on
 * the cast.
 */
class TaskRouter(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val event = p1 as AdEvent
                val x = target as AnrController
                val info = event.impressionData()
                // Events without impression data record only the ad type; otherwise the whole
                // event is stored.
                if (info == null) {
                    x.safetyInfoStore.setAdType(event.type)
                } else {
                    x.safetyInfoStore.setAdEvent(event)
                }
                Unit
            }
            1 -> {
                val x = target as CrashPreferences
                x.counter = x.counter + 1
                Unit
            }
            2 -> {
                OguryBidTokenProvider.a(target as OguryBidTokenListener, p1 as d9_2)
            }
            3 -> {
                val logger = AnalyticsLog.logger
                val x = target as AnalyticsProvider
                if (logger.isEnabled) {
                    logger.logger.log(Level.FINE, "${x.serviceName} service initialized.")
                }
                val mapper = callbacks.SelectorCallback(com.renlarix.sdk.ProviderEnabledCheck(x, 3), 8)
                val observable = x.initSubject.filter(mapper)
                // Subscribes BatchEventRouter kind 2, which sends each tracked event to this
                // provider.
                observable.subscribe(ConsumerAdapter(BatchEventRouter(x, 2), 0))

                // INIT_SUCCESS is set only after the subscription above is in place.
                x.initState.set(AnalyticsProvider.State.INITIALIZED)
                Unit
            }
            else -> {
                io.reactivex.Single.fromCallable(com.facebook.g(target as BatchSender, 3))
            }
        }
    }
}
