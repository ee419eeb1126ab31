package billing2

import app.billing.BillingClientSubscription
import com.android.billingclient.api.ConsumeParams as n_2
import io.reactivex.ObservableEmitter

class TextRequestTask(
    val payload: String
) : BillingClientSubscription<Int>() {

    @Throws(Exception::class)
    override fun sendRequest(emitter: ObservableEmitter<Int>) {
        val param = n_2()
        param.purchaseToken = payload
        // requireNotNull throws IllegalArgumentException when billingClient is null, before
        // consume is called.
        val client = requireNotNull(billingClient)
        client.consume(com.applovin.mediation.adapters.g(4, emitter, this), param)
    }

}
