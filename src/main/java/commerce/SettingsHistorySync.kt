/*
 * Acts as a bound function reference whose receiver and kind pick the action. Kind 0 passes a
 * billing connection to a PurchaseTokenTask's start. Any other kind turns a list of purchases into
 * a Completable. That Completable wraps each purchase as PurchaseInfo, collects the results into a
 * list, maps the list to a set, reports the set to a HistoryLambdas callback, and finally stores
 * it through BillingSettings.setHistory. The chain is built directly from RxJava operator classes
 * and is cold: only the log line runs during invoke, and every later stage waits for a subscriber.
 */
package commerce

import com.android.billingclient.api.BillingClient as BillingConnection
import billinglog.BillingLog
import billingsettings.BillingSettings
import billingsettings.PurchaseListMapper
import billingsettings.PurchaseWrapReference
import billingsettings.SetHistoryReference
import io.reactivex.internal.functions.ObjectHelper as Preconditions
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableHide as WrappedCompletable
import historysync.HistoryLambdas
import kotlin.jvm.internal.FunctionReferenceImpl
import io.reactivex.internal.operators.observable.ObservableToListSingle as ListCollector
import io.reactivex.internal.operators.observable.ObservableMap as MappedObservable
import com.lorrafen.billing.entity.PurchaseInfo
import io.reactivex.Observable as ObservableStream
import io.reactivex.internal.operators.single.SingleFlatMapCompletable as FlatMappedSingle
import io.reactivex.internal.operators.single.SingleMap as MappedSingle
import io.reactivex.internal.operators.single.SingleDoOnSuccess as PeekingSingle
import io.reactivex.Completable
import java.util.logging.Level

/** Function reference whose target is chosen by [kind]. */
class SettingsHistorySync(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(
        p0: Any?,
    ): Any? {
        when (kind) {
            0 -> return (receiver as PurchaseTokenTask).start(p0 as BillingConnection)
            else -> {
                val list = p0 as List<*>
                val settings = receiver as BillingSettings
                // This FINE log runs as soon as invoke is called, even if the returned Completable
                // is never subscribed.
                val log = BillingLog.logger
                if (log.isEnabled) {
                    log.delegate.log(Level.FINE, "Settings. Syncing history with update $list")
                }
                val purchases = ObservableStream.fromIterable(list)
                // Bound reference to PurchaseInfo.Companion.wrap. Its signature takes a Purchase,
                // so every list element must be one, or the cast inside wrap fails when the chain
                // runs.
                val wrap = PurchaseWrapReference(
                    1,
                    PurchaseInfo.Companion,
                    PurchaseInfo.Companion::class.java,
                    "wrap",
                    "wrap(Lcom/android/billingclient/api/Purchase;)Lcom/lorrafen/billing/entity/PurchaseInfo;",
                    0,
                )
                val wrapAdapter = Function<Any?, PurchaseInfo> { wrap(it) as PurchaseInfo }
                val wrapped = MappedObservable(purchases, wrapAdapter)
                // verifyPositive throws for a non-positive hint. With the constant 16 it always
                // passes.
                Preconditions.verifyPositive(16, "capacityHint")
                // The capacity hint 16 only sizes the first buffer, so a list of, say, 40
                // purchases is still collected in full. An empty input list still emits one empty
                // list, so the later stages run.
                val collected = ListCollector<PurchaseInfo, MutableList<PurchaseInfo>>(wrapped, 16)
                val listMapper = PurchaseListMapper()
                // PurchaseListMapper decides how the collected list becomes the set that the
                // callback and setHistory receive.
                val listMapperAdapter = Function<List<PurchaseInfo>, Set<PurchaseInfo>> { listMapper(it) }
                val mapped = MappedSingle(collected, listMapperAdapter)
                // doOnSuccess runs this callback with the set before setHistory sees it. If the
                // callback throws, the Completable fails and setHistory is never called.
                val callback = HistoryLambdas(settings, 6)
                val callbackAdapter = Consumer<Set<PurchaseInfo>> { callback(it) }
                val observed = PeekingSingle(mapped, callbackAdapter)
                val setHistory = SetHistoryReference(
                    1,
                    settings,
                    BillingSettings::class.java,
                    "setHistory",
                    "setHistory(Ljava/util/Set;)Lio/reactivex/Completable;",
                    0,
                )
                val setHistoryAdapter = Function<Set<PurchaseInfo>, Completable> { setHistory(it) }
                // flatMapCompletable subscribes to the Completable that setHistory returns. The
                // result therefore completes only when that store completes, and fails if the
                // store fails.
                val chained = FlatMappedSingle(observed, setHistoryAdapter)
                // CompletableHide hides the identity of the operator chain from whoever receives
                // the result.
                return WrappedCompletable(chained)
            }
        }
    }
}
