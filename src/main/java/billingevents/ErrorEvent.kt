/*
 * Builds a named billing event whose "code" parameter is the failing exception's code, set once at
 * construction.
 */
package billingevents

import billing3.BillingException
import events.BillingEvent

/** A billing call's failure for Unity: its BillingException's code, as a failed payment sends it. */
class ErrorEvent(name: String, error: BillingException) : BillingEvent(name) {
    init { params["code"] = error.code }
}
