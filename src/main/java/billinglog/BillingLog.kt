/*
 * Aliases the purchase module's logger; enabled and delegate re-read it on every access.
 */
package billinglog

import app.iap.IapModule

/**
 * The billing module's logger, under the names its callers read it by.
 */
object BillingLog {
    val logger = IapModule.logger
    val log = logger
    val enabled: Boolean get() = logger.isEnabled
    val delegate get() = logger.delegate
}
