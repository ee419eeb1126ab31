/*
 * Handles one-argument callbacks by kind. Kind 0 logs a close button state under a readable label,
 * kind 1 logs an easy consent state change, and every other kind sends a Unity message. Each
 * branch casts the argument to the type it expects, and the result is always Unit.
 */
package app.interstitial

import callback.CallbackLog
import com.lorrafen.billing.unity.BillingPlugin
import com.lorrafen.unity.UnityMessage
import app.consent.EasyConsentState
import sync.SyncLog
import java.util.logging.Level

class LogCallback(
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val state = p1 as Int
                val log = CallbackLog
                if (log.isEnabled) {
                    // The values 0 to 4 get names, and any other value, such as 5, is logged as
                    // "Not Implemented!".
                    val message = "[Callback] ${
                        when (state) {
                            0 -> "IDLE"
                            1 -> "CACHED"
                            2 -> "SHOWN"
                            3 -> "CLICKED"
                            4 -> "CLOSED"
                            else -> "Not Implemented!"
                        }
                    }"
                    log.logger.log(Level.INFO, message)
                }
            }
            1 -> {
                val state = p1 as EasyConsentState
                val log = SyncLog
                if (log.isEnabled) {
                    log.logger.log(Level.CONFIG, "[Sync] easy consent change detected, state=$state")
                }
            }
            else -> {
                // Any kind other than 0 or 1 expects a UnityMessage argument.
                val message = p1 as UnityMessage
                // touches the plugin object so that it is initialized
                BillingPlugin
                message.send()
            }
        }
        return Unit
    }
}
