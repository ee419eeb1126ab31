/*
 * Consumes one purchase by its token on the billing client and passes the result to the emitter
 * through a callback.
 */
package billing2

import app.billing.BillingClientSubscription
import com.android.billingclient.api.ConsumeParams
import io.reactivex.ObservableEmitter

class ConsumeTask(
    val purchaseToken: String
) : BillingClientSubscription<Int>() {

    @Throws(Exception::class)
    override fun sendRequest(emitter: ObservableEmitter<Int>) {
        // The token is used exactly as given; an empty token is passed on unchanged.
        val param = ConsumeParams()
        param.purchaseToken = purchaseToken
        // requireNotNull throws IllegalArgumentException when billingClient is null, before
        // consume is called.
        val client = requireNotNull(billingClient)
        client.consume(com.applovin.mediation.adapters.g(4, emitter, this), param)
    }

}
