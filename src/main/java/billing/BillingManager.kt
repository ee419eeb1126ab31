/*
 * Connects the billing client to the app by building a ConnectorImpl with this manager as its
 * purchases-updated listener, seeding the connector's stored params and sending each
 * session-tracker state to onSessionState. Launch, subscription, consume and detail requests go
 * straight to the connector. On a purchase update with code 0, valid purchases raise a finished
 * event and are acknowledged. They are then merged with the stored pending purchases, published,
 * and saved on a computation thread. Any other code raises a failed event instead.
 */
package billing

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import androidx.annotation.MainThread
import app.billing.events.DispatchHandler
import commerce.ConsentFunction
import billingcore.ConnectorImpl
import billinglog.BillingLog
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.AppLifecycle
import com.android.billingclient.api.PurchasesUpdatedListener as PurchaseUpdateListener
import purchaseevents.TransactionFailedEvent
import purchaseevents.TransactionFinishedEvent
import coroutine.AppScopes as BillingScope
import storage.SavePurchasesAction
import java.util.logging.Level

@SuppressLint("CheckResult")
class BillingManager(application: Application, appKey: String, params: LinkedHashMap<String, Any>) :
    BillingConfigurable, PurchaseUpdateListener {

    /**
     * Holds the subscriptions that onSessionState starts for state 101; state 100 clears it, which
     * disposes them.
     */
    val disposables = CompositeDisposable()
    val connector: ConnectorImpl =
        ConnectorImpl(
            application = application,
            appKey = appKey,
            purchasesUpdatedListener = this
        )

    init {
        connector.storage.params.putAll(params)
        // The session flow runs in BillingScope.scope and is not added to disposables, so clearing
        // disposables does not stop it.
        AppLifecycle.getInstance().sessionTracker.asFlow(true)
            .onEach { state -> onSessionState(state) }
            .launchIn(BillingScope.scope)
    }

    override fun updateParams(params: LinkedHashMap<String, Any>) {
        // Keys already stored are overwritten and the rest are kept; nothing is removed.
        connector.storage.params.putAll(params)
    }

    override fun launchPurchase(activity: Activity, productId: String, type: String): Completable {
        return connector.purchaseLauncher.launchPurchase(activity, productId, type)
    }

    override fun consumeProduct(productId: String): Completable {
        // The error is only logged here and still reaches whoever subscribes to the returned
        // Completable.
        return connector.purchaseConsumer.consumeProduct(productId).doOnError {
            if (BillingLog.logger.isEnabled) BillingLog.logger.logger.log(Level.WARNING, "Consume error: ${it.message}")
        }
    }

    @MainThread
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val log = BillingLog.logger
        val level = Level.INFO
        if (log.isEnabled) {
            log.logger.log(level, "Purchases Updated: status[${billingResult.responseCode}], purchases[$purchases]")
        }

        val responseCode = billingResult.responseCode
        // Code 0 is the billing client's OK; any other code, user cancellation included, is
        // reported as a failure and the purchases are ignored.
        val isSuccessful = responseCode == 0
        if (!isSuccessful) {
            connector.eventRelay.send(TransactionFailedEvent("ESPaymentTransactionFailed", responseCode))
        } else {
            val correctPurchases = ArrayList<Purchase>()
            if (purchases != null) {
                for (purchase in purchases) {
                    if (connector.validator.isValid(purchase)) {
                        val verifiedLog = BillingLog.logger
                        val verifiedLevel = Level.INFO
                        if (verifiedLog.isEnabled) {
                            verifiedLog.logger.log(verifiedLevel, "Got a verified purchase: $purchase")
                        }
                        correctPurchases.add(purchase)
                        connector.eventRelay.send(TransactionFinishedEvent("ESPaymentTransactionFinished", purchase))
                        continue
                    }
                    // Invalid purchases are only logged, and only when logging is enabled; they
                    // are neither acknowledged nor stored.
                    val invalidLog = BillingLog.logger
                    val invalidLevel = Level.WARNING
                    if (!invalidLog.isEnabled) {
                        continue
                    }
                    invalidLog.logger.log(invalidLevel, "Got an invalid purchase: $purchase")
                }
            }
            // Only this call's verified purchases are acknowledged, before the stored pending ones
            // are appended.
            acknowledgePurchases(correctPurchases)

            // Merge with the stored pending purchases and save them in the background.
            val storage = connector.storage
            val pendingPurchases = storage.pendingPurchases
            // For example, two verified purchases plus three stored ones publish and save a list
            // of five, and duplicates are not removed.
            correctPurchases.addAll(pendingPurchases.value as Collection<Purchase>)
            pendingPurchases.onNext(correctPurchases)
            // The save is fire-and-forget on the computation scheduler, so this method returns
            // before the list is written.
            Completable.fromAction(SavePurchasesAction(storage, correctPurchases))
                .subscribeOn(Schedulers.computation())
                .subscribe()
        }
    }

    override fun launchSubscription(activity: Activity, productId: String): Completable {
        return connector.purchaseLauncher.launchSubscription(activity, productId)
    }

    override fun queryDetails(productIds: ArrayList<String>): Single<*> {
        return connector.productDetails.query(productIds)
    }

    /**
     * Acknowledges the given purchases.
     *
     * @param purchases The [Purchase]s to acknowledge.
     */
    fun acknowledgePurchases(purchases: List<Purchase>) {
        val acknowledger = connector.acknowledger
        // With an empty list, both the log line and the subscription are skipped.
        if (purchases.isNotEmpty()) {
            val log = BillingLog.logger
            val level = Level.INFO
            if (log.isEnabled) {
                log.logger.log(level, "Acknowledge Purchases: $purchases")
            }
            // The opt defaults treat a missing acknowledged flag as already acknowledged and a
            // missing state as 1. For example, acknowledged false with state 4 is skipped, while
            // acknowledged false with state 1 is acknowledged. flatMap runs the acknowledgements
            // concurrently, and the first error ends the stream.
            Flowable.fromIterable(purchases)
                // Only purchased ones (state 4 is pending) that are not acknowledged yet.
                .filter { !it.c.optBoolean("acknowledged", true) && it.c.optInt("purchaseState", 1) != 4 }
                .flatMap { acknowledger.acknowledge(it).toFlowable() }
                .subscribeBy(onError = { ConsentFunction(0)(it) }, onNext = { DispatchHandler(2)(it) })
        }
    }

    companion object {
        /**
         * Volatile makes a value written on one thread visible to the others; this class never
         * assigns it.
         */
        @Volatile
        @JvmField
        var instance: BillingManager? = null
    }
}
