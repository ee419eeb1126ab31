/*
 * Reporter.logger is BillingLog.logger, read once when Reporter first initializes.
 */
package reportlog

import billinglog.BillingLog

/** The billing logger, under the name the purchase report logs by. */
object Reporter {
    val logger = BillingLog.logger
}
