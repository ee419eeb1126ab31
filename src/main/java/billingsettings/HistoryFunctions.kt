/*
 * Function objects that let billing-history calls be passed where untyped functions are expected:
 * a list-to-set mapper and two function references. Each reference's invoke casts its bound
 * receiver and its argument before delegating.
 */
package billingsettings

import com.android.billingclient.api.Purchase
import com.lorrafen.billing.entity.PurchaseInfo
import io.reactivex.Completable
import kotlin.jvm.internal.FunctionReferenceImpl

/** The history as a set, from the list of wrapped purchases. */
class PurchaseListMapper : (List<PurchaseInfo>) -> Set<PurchaseInfo> {
    /**
     * Duplicates collapse by PurchaseInfo equality, so two equal entries give one.
     */
    override fun invoke(list: List<PurchaseInfo>) = list.toSet()
}

/** The reference PurchaseInfo.Companion::wrap, as commerce.SettingsHistorySync builds it. */
class PurchaseWrapReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Throws ClassCastException if the receiver is not the PurchaseInfo companion or the argument
     * is not a Purchase.
     */
    override fun invoke(purchase: Any?): Any? = (receiver as PurchaseInfo.Companion).wrap(purchase as Purchase)
}

/** The reference BillingSettings::setHistory, as commerce.SettingsHistorySync builds it. */
class SetHistoryReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(history: Any?): Completable = (receiver as BillingSettings).setHistory(history as Set<PurchaseInfo>)
}
