package billing2

import app.log.BaseLogger
import app.billing.events.ConsumeFailureHandler
import billingcore.ConnectorImpl as ConfigStore
import com.android.billingclient.api.Purchase
import events.BillingEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ConfigFlowSource(
    val configStore: ConfigStore,
    val logger: BaseLogger,
    val events: PublishSubject<BillingEvent>
) : ConfigSource {

    /**
     * When the lookup or consume fails, the key is posted as productId in an
     * ESConsumeTransactionFailed event.
     */
    override fun observeConfig(key: String): Completable {
        val purchases = configStore.cache.purchasesSubject().value as Iterable<*>
        val source = Observable.fromIterable(purchases)
        val filtered = source.filter { (it as Purchase).products.contains(key) }
        val single = filtered.firstOrError()
        // Logs a consumption failure for the requested key.
        val logged = single.doOnError { CallbackAction(0, this, key)(it) }
        return logged.flatMapCompletable { consume(it as Purchase) }
    }

    /** Consumes the purchase on the connected client, then tells Unity. */
    fun consume(purchase: Purchase): Completable = configStore.clientProcessor.firstOrError()
        .flatMapObservable { ForwardingFunction(TextRequestTask(purchase.purchaseToken.orEmpty()))(it) as Observable<Int> }
        .doOnNext { PurchaseConsumeHandler(this, purchase)(it) }
        .doOnError { ConsumeFailureHandler(1, this, purchase)(it) }
        .ignoreElements()

}
