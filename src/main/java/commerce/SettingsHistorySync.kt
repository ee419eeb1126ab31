package commerce

import billingapi.BillingConnection
import billinglogging.BillingLog
import billingsettings.BillingSettings
import billingsettings.PurchaseListMapper
import billingsettings.PurchaseWrapReference
import billingsettings.SetHistoryReference
import checks.Preconditions
import com.applovin.impl.sdk.y_2
import completableops.WrappedCompletable
import historysync.HistoryLambdas
import kotlin.jvm.internal.FunctionReferenceImpl
import observableops.ListCollector
import observableops.MappedObservable
import purchases.PurchaseInfo
import reactive.ObservableStream
import singleops.FlatMappedSingle
import singleops.MappedSingle
import singleops.PeekingSingle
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
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any) -> Any {

    override fun invoke(
        p0: Any,
    ): Any {
        // Kind 0 starts the acknowledge task on the given connection. Any other kind syncs the
        // purchase history from the list.
        when (kind) {
            0 -> return (receiver as PurchaseTokenTask).start(p0 as BillingConnection)
            else -> {
                val list = p0 as List<*>
                val settings = receiver as BillingSettings
                val log = BillingLog.logger
                if (log.isEnabled) {
                    // The whole update list is put into the message, but only when logging is
                    // enabled.
                    log.delegate.log(Level.FINE, "Settings. Syncing history with update $list")
                }
                // Each purchase is wrapped as PurchaseInfo and the results are collected into one
                // list. That list is then mapped, shown to the callback, and finally stored
                // through setHistory.
                val purchases = ObservableStream.fromIterable(list)
                val wrap = PurchaseWrapReference(
                    1,
                    PurchaseInfo.Companion,
                    PurchaseInfo.Companion::class.java,
                    "wrap",
                    "wrap(Lcom/android/billingclient/api/Purchase;)Lcom/lorrafen/billing/entity/PurchaseInfo;",
                    0,
                )
                val wrapAdapter = com.google.android.material.search.c_2(wrap, 11)
                val wrapped = MappedObservable(purchases, wrapAdapter)
                // The capacity hint is validated before the list collector is built.
                Preconditions.requirePositive(16, "capacityHint")
                val collected = ListCollector(wrapped)
                val listMapper = PurchaseListMapper()
                val listMapperAdapter = com.google.android.exoplayer2.n1_2(listMapper, 7)
                val mapped = MappedSingle(collected, listMapperAdapter)
                val callback = HistoryLambdas(settings, 6)
                val callbackAdapter = y_2(callback, 13)
                // The callback runs on the mapped value before that value is passed on to
                // setHistory.
                val observed = PeekingSingle(mapped, callbackAdapter)
                val setHistory = SetHistoryReference(
                    1,
                    settings,
                    BillingSettings::class.java,
                    "setHistory",
                    "setHistory(Ljava/util/Set;)Lio/reactivex/Completable;",
                    0,
                )
                val setHistoryAdapter = com.google.android.exoplayer2.video.a_2(setHistory, 11)
                val chained = FlatMappedSingle(observed, setHistoryAdapter)
                // The returned completable stands for the setHistory step at the end of the chain.
                return WrappedCompletable(chained)
            }
        }
    }
}
