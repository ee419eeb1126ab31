/*
 * Gathers the billing client, its storage, the event stream and every billing operation into one
 * object, and role getters such as validator and queries all return this object. Each operation
 * first takes the client from clientProcessor. It then wraps the client's callback in an Rx type
 * and turns any non-success response code into a BillingException. Events posted through send
 * reach each event's own send method.
 */
package billingcore

import android.app.Activity
import android.app.Application
import android.util.Base64
import billing2.PurchaseConsumer
import billing3.BillingException
import billinglog.BillingLog
import billingsettings.BillingSettings
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import commerce.PurchaseTokenTask
import events.BillingEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import reporting.ReportSender
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * The billing parts: the Play client and its connection, the store, the purchase checks, the
 * launches, queries and acknowledgements, and the events that go to Unity.
 */
class ConnectorImpl(application: Application, appKey: String, purchasesUpdatedListener: PurchasesUpdatedListener) {

    val client = BillingClient(purchasesUpdatedListener)
    val storage = BillingSettings(application)
    val cache get() = storage
    val events: PublishSubject<BillingEvent> = PublishSubject.create()
    /**
     * Each role getter returns this object, so callers that expect separate parts share one
     * instance.
     */
    val eventRelay get() = this
    val validator get() = this
    val purchaseLauncher get() = this
    val productDetails get() = this
    val acknowledger get() = this
    val queries get() = this
    /**
     * Built with this instance and the same event stream, so its consumes use the same connection.
     */
    val purchaseConsumer = PurchaseConsumer(this, BillingLog.logger, events)
    val reporter = ReportSender(application, storage)

    /** The client once connected; later subscribers get it at once. */
    val clientProcessor: Observable<BillingClient> = Observable.create<BillingClient> { emitter ->
        client.startConnection {
            // A connection yields one answer: success emits the client, and anything else emits a
            // BillingException built from the code. The first subscriber starts the connection,
            // and cache() replays the answer, including a failure, to every later subscriber.
            if (it.responseCode == BillingException.SUCCESS_CODE) emitter.onNext(client) else emitter.onError(BillingException.fromCode(it.responseCode))
            emitter.onComplete()
        }
    }.cache()

    /**
     * Decoded from the Base64 app key as an X.509 RSA key on the first check. A malformed key
     * throws at that point, and isValid turns the throw into false.
     */
    private val publicKey by lazy { KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(appKey, Base64.DEFAULT))) }

    init {
        // Subscribed in init, after the fields are built, so every event sent from then on calls
        // its own send.
        events.subscribe { it.send() }
    }

    fun send(event: BillingEvent) = events.onNext(event)

    /** Whether Play signed the purchase's JSON with the app's key. */
    fun isValid(purchase: Purchase): Boolean = try {
        // Any exception, such as a badly encoded signature, makes the purchase count as invalid
        // instead of failing.
        Signature.getInstance("SHA1withRSA").run {
            initVerify(publicKey)
            update(purchase.originalJson.toByteArray())
            verify(Base64.decode(purchase.signature, Base64.DEFAULT))
        }
    } catch (e: Exception) {
        false
    }

    /**
     * The flow is launched on the main thread once the connection is ready, and a non-success code
     * fails the Completable with a BillingException.
     */
    fun launchPurchase(activity: Activity, productId: String, type: String): Completable =
        clientProcessor.firstOrError().observeOn(AndroidSchedulers.mainThread()).flatMapCompletable { client ->
            Completable.fromAction {
                val code = client.launchBillingFlow(activity, productId, type).responseCode
                if (code != BillingException.SUCCESS_CODE) throw BillingException.fromCode(code)
            }
        }

    /**
     * A subscription is launched as a purchase with the type "subs".
     */
    fun launchSubscription(activity: Activity, productId: String) = launchPurchase(activity, productId, "subs")

    fun query(productIds: List<String>): Single<List<ProductDetails>> =
        clientProcessor.firstOrError().flatMap { client ->
            Single.create { emitter ->
                client.queryProductDetailsAsync(productIds) { result, details ->
                    if (result.responseCode == BillingException.SUCCESS_CODE) emitter.onSuccess(details) else emitter.onError(BillingException.fromCode(result.responseCode))
                }
            }
        }

    fun queryPurchases(type: String): Single<List<Purchase>> =
        clientProcessor.firstOrError().flatMap { client ->
            Single.create { emitter ->
                client.queryPurchasesAsync(type) { result, purchases ->
                    if (result.responseCode == 0) emitter.onSuccess(purchases) else emitter.onError(BillingException.fromCode(result.responseCode))
                }
            }
        }

    /** Acknowledges one purchase; gives its token. */
    fun acknowledge(purchase: Purchase): Maybe<String> =
        clientProcessor.firstElement().flatMap { PurchaseTokenTask(purchase).start(it) }
}
