/*
 * Both consumers log the throwable at WARNING only when BillingLog's logger is enabled, and
 * otherwise drop it silently; neither rethrows.
 */
package report

import billinglog.BillingLog
import io.reactivex.functions.Consumer
import java.util.logging.Level

/** Logs a failed purchase report. */
class ReportErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (BillingLog.logger.isEnabled) BillingLog.logger.logger.log(Level.WARNING, "ReportApi error", t)
    }
}

/** Logs a failed id load. */
class IdsErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (BillingLog.logger.isEnabled) BillingLog.logger.logger.log(Level.WARNING, "Ids load error", t)
    }
}
