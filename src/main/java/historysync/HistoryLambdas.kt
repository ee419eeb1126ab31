/*
 * Logs the billing history value at FINE level through the delegate, only when the billing log is
 * enabled, and returns Unit for any input.
 */
package historysync

import billinglog.BillingLog
import java.util.logging.Level

/** Kind 6: the history about to be stored in [target] (billing settings), logged (commerce.SettingsHistorySync). */
class HistoryLambdas(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(history: Any?): Any? {
        val log = BillingLog.logger
        if (log.isEnabled) log.delegate.log(Level.FINE, "Settings. History to store: $history")
        return Unit
    }
}
