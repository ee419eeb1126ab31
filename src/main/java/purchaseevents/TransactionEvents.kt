/*
 * Billing events that record a failed transaction's code under "code", or a finished Purchase
 * under "purchase", in the event's params.
 */
package purchaseevents

import com.android.billingclient.api.Purchase
import events.BillingEvent

class TransactionFailedEvent(name: String, code: Int) : BillingEvent(name) {
    init { params["code"] = code }
}

class TransactionFinishedEvent(name: String, purchase: Purchase) : BillingEvent(name) {
    init { params["purchase"] = purchase }
}
