package app.billing

import av.b_2
import yu.i

internal abstract class BillingClientSubscription<T> : i<T>, b_2 {

    var billingClient: l0.b_2? = null

    fun bind(billingClient: l0.b_2): jv.b_2<T> {
        // A null client means disposed, so binding again after dispose makes this active again.
        this.billingClient = billingClient
        return jv.b_2(this)
    }

    override fun dispose() {
        billingClient = null
    }

    override fun isDisposed(): Boolean {
        return billingClient == null
    }
}
