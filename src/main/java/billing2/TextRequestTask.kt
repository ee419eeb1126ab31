package billing2

import app.billing.BillingClientSubscription
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n_2

class TextRequestTask(
    val payload: String
) : BillingClientSubscription<Int>() {

    @Throws(Exception::class)
    override fun sendRequest(emitter: jv.b_2.a_2<Int>) {
        val param = n_2()
        param.a = payload
        // requireNotNull throws IllegalArgumentException when billingClient is null, before
        // consume is called.
        val client = requireNotNull(billingClient)
        client.consume(com.applovin.mediation.adapters.g(4, emitter, this), param)
    }

}
