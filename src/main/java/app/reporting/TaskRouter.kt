/*
 * Routes callbacks by kind. Kind 0 records an ad event in the ANR controller's safety store, kind
 * 1 increments a crash counter and kind 3 finishes analytics provider initialization. The last
 * kind returns a Single for an EtsController, and kind 2 passes arg to a method on the listener
 * and returns its result.
 */
package app.reporting

import app.ads.event.AdEvent
import providers.AnalyticsProvider
import app.anr.ConsumerAdapter
import app.analytics.log.AnalyticsLog
import etscontroller.EtsController
import app.crash.CrashPreferences
import com.ogury.ad.OguryBidTokenListener
import com.ogury.ad.OguryBidTokenProvider
import com.ogury.ad.internal.d9_2
import java.util.logging.Level

/**
 * Same kind-based dispatch as CallbackRouter; a target or arg that does not match its kind fails on
 * the cast.
 */
class TaskRouter(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Events without impression data record only their type; events with data are
                // stored whole.
                val event = arg as AdEvent
                val controller = target as AnrController
                val info = event.impressionData()
                if (info == null) {
                    controller.safetyInfoStore.setAdType(event.type)
                } else {
                    controller.safetyInfoStore.setAdEvent(event)
                }
                Unit
            }
            1 -> {
                val preferences = target as CrashPreferences
                preferences.counter = preferences.counter + 1
                Unit
            }
            2 -> {
                OguryBidTokenProvider.a(target as OguryBidTokenListener, arg as d9_2)
            }
            3 -> {
                val logger = AnalyticsLog.logger
                val provider = target as AnalyticsProvider
                if (logger.isEnabled) {
                    logger.logger.log(Level.FINE, "${provider.serviceName} service initialized.")
                }
                // After this subscription, events on initSubject that pass the filter built around
                // the provider go to BatchEventRouter kind 2 and are sent to the provider. The
                // subscription is made before the state turns INITIALIZED.
                val mapper = callbacks.SelectorCallback(com.renlarix.sdk.ProviderEnabledCheck(provider, 3), 8)
                val observable = provider.initSubject.filter(mapper)
                observable.subscribe(ConsumerAdapter(BatchEventRouter(provider, 2), 0))

                provider.initState.set(AnalyticsProvider.State.INITIALIZED)
                Unit
            }
            else -> {
                // The Single is returned without being subscribed, so its callable runs only when
                // the caller subscribes.
                io.reactivex.Single.fromCallable(com.facebook.g(target as EtsController, 3))
            }
        }
    }
}
