package billing2

import app.billing.BillingClientSubscription
import billing3.BillingException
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
        // Completes on code 0, fails with the code's BillingException otherwise; late answers drop.
        client.consume({ billingResult, _ ->
            if (!emitter.isDisposed) {
                if (billingResult.responseCode == 0) {
                    emitter.onNext(billingResult.responseCode)
                    emitter.onComplete()
                } else {
                    emitter.onError(BillingException.fromCode(billingResult.responseCode))
                }
            }
        }, param)
    }

}
