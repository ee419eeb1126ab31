/*
 * Holds small stateless handlers chosen by kind. Kind 0 is a Boolean test on intents. Kinds 1 and
 * 2 log and return Unit, and any other kind does nothing.
 */
package battery

import ads.CallbackLog

import android.content.Intent

import consent.ConsentLog

import app.log.BaseLogger

import java.util.logging.Level

/**
 * Function whose branch is picked by [kind]: power-change check, callback state logging,
 * consent error logging, or a no-op.
 */
class EventLogHandler(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // BatteryMonitor uses this through ForwardingAction.test. It is true only for the two
            // power actions; any other action, or a null one, gives false.
            0 -> {
                val intent = value as Intent
                intent.action == Intent.ACTION_POWER_CONNECTED ||
                    intent.action == Intent.ACTION_POWER_DISCONNECTED
            }
            1 -> {
                val state = value as Int?
                val log: BaseLogger = CallbackLog
                val level = Level.INFO
                if (log.isEnabled) {
                    // The state is unwrapped only when logging is enabled, so a null state throws
                    // only then. For example, 3 logs "[Callback] CLICKED" and 9 logs "[Callback]
                    // Not Implemented!".
                    val name = when (state!!) {
                        0 -> "IDLE"
                        1 -> "CACHED"
                        2 -> "SHOWN"
                        3 -> "CLICKED"
                        4 -> "COMPLETED"
                        5 -> "CLOSED"
                        else -> "Not Implemented!"
                    }
                    val message = "[Callback] " + name
                    log.logger.log(level, message)
                }
                Unit
            }
            2 -> {
                val error = value as Throwable
                val log: BaseLogger = ConsentLog
                val level = Level.SEVERE
                if (log.isEnabled) {
                    log.logger.log(level, "[GdprConsentManager] Consent acceptAll error", error)
                }
                Unit
            }
            else -> Unit
        }
    }
}
