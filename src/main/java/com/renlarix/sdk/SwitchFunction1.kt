/*
 * Dispatches a one-argument call on an integer kind chosen at construction and returns each
 * branch's result. Some kinds only check the argument's type, one turns a state number into a
 * name, and the fallback logs a throwable as severe.
 */
package com.renlarix.sdk

import billinglog.BillingLog
import com.lorrafen.ads.fragmentation.OguryFragment
import com.renlarix.sdk.network.model.AdmMediaType
import java.util.logging.Level
import preferences.enums.ProductType

// One function object shared by several callers; kind selects the behaviour.
class SwitchFunction1(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> AdController.d(p1 as AdmMediaType?)
            1 -> OguryFragment.applyTestMode(p1 as Boolean)
            2 -> {
                // Kinds 2 and 3 only check the argument's type and return Unit, so a wrong type
                // still throws.
                p1 as ProductType
                Unit
            }
            3 -> {
                p1 as Boolean
                Unit
            }
            // Example: 2 gives "shown"; any number outside 0 to 4, such as 7, gives "UNKNOWN".
            4 -> when (p1 as Int) {
                0 -> "idle"
                1 -> "cached"
                2 -> "shown"
                3 -> "clicked"
                4 -> "closed"
                else -> "UNKNOWN"
            }
            else -> {
                val error = p1 as Throwable
                val logger = BillingLog.log
                val level = Level.SEVERE
                if (logger.enabled) {
                    // A throwable with no message is logged with an empty string, and the
                    // throwable is still attached.
                    logger.delegate.log(level, error.message ?: "", error)
                }
                Unit
            }
        }
    }
}
