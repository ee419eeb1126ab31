/*
 * Picks one of six single-argument callbacks by kind. Each branch casts p1 to its own type, so a
 * mismatched argument fails with ClassCastException. The branches clear the events_count table,
 * set a test mode, log an acknowledgement or a throwable, wrap an Entry in Some, or test a set for
 * emptiness.
 */
package app.billing.events

import analytics.AnalyticsModules
import androidx.sqlite.db.SupportSQLiteDatabase
import billinglog.BillingLog as BillingLogging
import com.renlarix.sdk.RenlaRixSettings
import entries.Entry
import app.prefs.Some
import java.util.logging.Level

/**
 * Several single-argument callbacks sharing one class, chosen by [kind].
 */
class DispatchHandler(
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The compiled statement is closed in finally, so it is released even when execute
                // throws.
                val statement = (p1 as SupportSQLiteDatabase).compileStatement("DELETE FROM events_count")
                try {
                    statement.execute()
                    Unit
                } finally {
                    statement.close()
                }
            }
            1 -> RenlaRixSettings.setTestMode(p1 as Boolean)
            2 -> {
                val acknowledged = p1 as String?
                val log = BillingLogging.log
                val level = Level.FINE
                // Checking enabled first skips building the message string when logging is off.
                if (log.enabled) {
                    log.logger.log(level, "Acknowledged: $acknowledged")
                }
                Unit
            }
            3 -> {
                val e = p1 as Throwable
                val log = AnalyticsModules
                val level = Level.SEVERE
                if (log.enabled) {
                    // A null message is logged as an empty string, with the throwable attached for
                    // its stack trace.
                    log.logger.log(level, e.message ?: "", e)
                }
                Unit
            }
            // Kind 4 wraps the Entry. Every kind above 4 falls to the last branch, which returns
            // true only for a non-empty set.
            4 -> Some(p1 as Entry)
            else -> (p1 as Set<*>).isNotEmpty()
        }
    }
}
