/*
 * Routes callbacks by kind. Kind 0 keeps the ANR controller's safety info in line with an optional
 * ad impression. Kind 1 passes a ConsentUpdate to the fragment's applyConsent and returns its
 * result, and kind 2 dispatches a "gdpr_lat_state_changed" event with consent parameters. Kind 3
 * shuts an analytics provider down after a service error, and any other kind pauses or resumes
 * batch sending from a process state code.
 */
package app.reporting

import impression.AdImpressionInfo
import providers.AnalyticsProvider
import app.analytics.EventDispatcher
import app.analytics.log.AnalyticsLog
import etscontroller.EtsController
import app.consent.ConsentManagerImpl
import app.consent.ConsentUpdate
import app.prefs.Option
import app.prefs.Some
import app.safety.createSafetyInfo
import com.lorrafen.ads.fragmentation.MolocoFragment
import com.lorrafen.analytics.event.Event
import java.util.logging.Level

/**
 * Dispatches on kind. target and arg are cast to the types that kind expects, so a mismatched
 * pairing throws ClassCastException.
 */
class CallbackRouter(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val option = arg as Option<*>
                val controller = target as AnrController
                // A Some must carry an AdImpressionInfo, which becomes new safety info; any other
                // Option clears the stored info.
                controller.safetyInfoStore.run {
                    when (option) {
                        is Some<*> -> setSafetyInfo(createSafetyInfo(option.value as AdImpressionInfo))
                        else -> clearSafetyInfo()
                    }
                }
                Unit
            }
            1 -> {
                MolocoFragment.applyConsent(target as MolocoFragment, arg as ConsentUpdate)
            }
            2 -> {
                val manager = target as ConsentManagerImpl
                val event = Event.Builder("gdpr_lat_state_changed")
                manager.analytics.consentParams.appendConsentParams(event)
                EventDispatcher.dispatch(event.build())
                Unit
            }
            3 -> {
                val throwable = arg as Throwable
                val logger = AnalyticsLog.logger
                val provider = target as AnalyticsProvider
                if (logger.isEnabled) {
                    logger.logger.log(
                        Level.SEVERE,
                        "${provider.serviceName} service error: ${throwable.message.orEmpty()}",
                        throwable
                    )
                }

                // Completing initSubject ends its stream, so subscribers fed from it stop
                // receiving events once the provider is disabled.
                provider.isEnabled = false
                provider.initSubject.onComplete()
                Unit
            }
            else -> {
                val processState = arg as Int?
                val controller = target as EtsController
                // Only 104 and 102 count as inactive; null and every other code count as active.
                // Example: 102 sets isPaused to true, while 100 sets it to false.
                val isSessionActive = processState != 104 &&
                    processState != 102
                val logger = controller.logger
                if (logger.isEnabled) {
                    logger.logger.log(Level.INFO, "[BATCH] Session active state changed, isActive: $isSessionActive")
                }
                controller.isPaused.set(!isSessionActive)
                Unit
            }
        }
    }
}
