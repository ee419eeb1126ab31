/*
 * Adapts a billing request to an RxJava Observable: bind stores the client and wraps this object
 * in ObservableCreate, and each subscription runs sendRequest with its emitter. The stored client
 * doubles as the disposed flag, so before bind or after dispose it is null and isDisposed reports
 * true.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.internal.operators.observable.ObservableCreate

abstract class BillingClientSubscription<T> : ObservableOnSubscribe<T>, Disposable {

    var billingClient: BillingClient? = null

    /** Sends the request; the emitter gets its answer. */
    abstract fun sendRequest(emitter: ObservableEmitter<T>)

    override fun subscribe(emitter: ObservableEmitter<T>) = sendRequest(emitter)

    fun bind(billingClient: BillingClient): ObservableCreate<T> {
        this.billingClient = billingClient
        return ObservableCreate(this)
    }

    override fun dispose() {
        billingClient = null
    }

    override fun isDisposed(): Boolean {
        return billingClient == null
    }
}
