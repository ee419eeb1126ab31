/*
 * Acknowledges one purchase. bind builds acknowledge parameters from the purchase's token value
 * and sends them to the billing client. A LoadEventDispatcher turns the response into success or
 * error on the emitter.
 */
package commerce

import com.android.billingclient.api.AcknowledgePurchaseParams as AcknowledgeParams
import billingtasks.BillingTask
import com.android.billingclient.api.Purchase
import io.reactivex.MaybeEmitter

class PurchaseTokenTask(
    val purchase: Purchase,
) : BillingTask<String>() {

    @Throws(Exception::class)
    public override fun bind(emitter: MaybeEmitter<String>) {
        val purchaseToken =
            requireNotNull(purchase.c()) { "Purchase token must be set" }

        val data = AcknowledgeParams().apply { this.purchaseToken = purchaseToken }
        val dispatcher = LoadEventDispatcher(emitter, this, data)

        // If billingClient is null, requireNotNull throws IllegalArgumentException before any
        // request is sent, and bind's declared exception lets it propagate.
        requireNotNull(billingClient)
            .acknowledge(data, dispatcher::onBillingResult)
    }
}
