/*
 * Consumes a product by finding its purchase among the cached purchases and then consuming that
 * purchase's token on the first connected client. Each result code goes to the purchase handler,
 * and each failure goes to its own handler.
 */
package billing2

import app.log.BaseLogger
import app.billing.events.ConsumeFailureHandler
import billingcore.ConnectorImpl
import com.android.billingclient.api.Purchase
import events.BillingEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PurchaseConsumer(
    val connector: ConnectorImpl,
    val logger: BaseLogger,
    val events: PublishSubject<BillingEvent>
) : ProductConsumer {

    /**
     * When the lookup or consume fails, the product id is posted in an
     * ESConsumeTransactionFailed event.
     */
    override fun consumeProduct(productId: String): Completable {
        // Takes the cached purchases as a snapshot when consumeProduct is called, so purchases
        // cached later are not seen by this call.
        val purchases = connector.cache.purchasesSubject().value as Iterable<*>
        // Only the first purchase whose products contain the id is consumed. If none matches, the
        // call fails with NoSuchElementException, which the failure logging then receives.
        return Observable.fromIterable(purchases)
            .filter { (it as Purchase).products.contains(productId) }
            .firstOrError()
            // Logs a consumption failure for the requested product.
            .doOnError { CallbackAction(0, this, productId)(it) }
            .flatMapCompletable { consume(it as Purchase) }
    }

    /** Consumes the purchase on the connected client, then tells Unity. */
    fun consume(purchase: Purchase): Completable = connector.clientProcessor.firstOrError()
        .flatMapObservable { ForwardingFunction(ConsumeTask(purchase.purchaseToken.orEmpty()))(it) as Observable<Int> }
        .doOnNext { PurchaseConsumeHandler(this, purchase)(it) }
        .doOnError { ConsumeFailureHandler(1, this, purchase)(it) }
        .ignoreElements()

}
