/*
 * An RxJava Action that, each time it runs, saves the purchase list captured at construction as
 * pending through BillingSettings.savePending.
 */
package storage

import billingsettings.BillingSettings
import com.android.billingclient.api.Purchase
import io.reactivex.functions.Action

/** Saves the pending purchases. */
class SavePurchasesAction(private val storage: BillingSettings, private val purchases: List<Purchase>) : Action {
    override fun run() = storage.savePending(purchases)
}
