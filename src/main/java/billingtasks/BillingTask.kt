/*
 * Runs a billing client call as an RxJava Maybe: start stores the client and returns a Maybe whose
 * source is this task, so every subscription calls bind. Disposing clears the stored client, which
 * is what isDisposed reports.
 */
package billingtasks

import com.android.billingclient.api.BillingClient
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.disposables.Disposable

/**
 * A billing call that gives at most one answer: start runs it on the client for each subscriber.
 */
abstract class BillingTask<T> : MaybeOnSubscribe<T>, Disposable {

    var billingClient: BillingClient? = null

    protected abstract fun bind(emitter: MaybeEmitter<T>)

    override fun subscribe(emitter: MaybeEmitter<T>) = bind(emitter)

    fun start(billingClient: BillingClient): Maybe<T> {
        this.billingClient = billingClient
        return Maybe.create(this)
    }

    override fun dispose() {
        billingClient = null
    }

    override fun isDisposed() = billingClient == null
}
