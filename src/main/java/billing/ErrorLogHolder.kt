/*
 * Gives billing error handling the billing module's logger.
 */
package billing

import billinglog.BillingLog

/** The billing module's logger, as the merged groups read it for billing errors. */
object ErrorLogHolder {
    val logger = BillingLog.logger
}
