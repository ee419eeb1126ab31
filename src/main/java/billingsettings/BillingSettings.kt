/*
 * Keeps pending purchases and purchase history as JSON lists in a private preferences file. It
 * publishes them through behavior subjects seeded from that file at construction, so a new
 * subscriber gets the stored state at once. Pending purchases are stored wrapped as PurchaseInfo
 * and rebuilt as Purchase objects from their json and signature.
 */
package billingsettings

import android.content.Context
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrafen.billing.entity.PurchaseInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The billing store: the parameters, the pending purchases and the purchase history, the last
 * two kept in the app's preferences.
 */
class BillingSettings(context: Context) {

    private val prefs = context.getSharedPreferences("billing", Context.MODE_PRIVATE)
    private val gson = Gson()
    private val listType = object : TypeToken<List<PurchaseInfo>>() {}.type

    val params = LinkedHashMap<String, Any>()
    val pendingPurchases: BehaviorSubject<List<Purchase>> =
        BehaviorSubject.createDefault(read("pending").map { Purchase(it.json, it.signature) })
    val history: BehaviorSubject<Set<PurchaseInfo>> = BehaviorSubject.createDefault(read("history").toSet())

    /** The history as the reporter reads it. */
    val purchases get() = this
    val repository get() = this

    fun observe(): Observable<Set<PurchaseInfo>> = history

    fun purchasesSubject() = pendingPurchases

    fun savePending(purchases: List<Purchase>) = write("pending", purchases.map(PurchaseInfo::wrap))

    /**
     * Nothing happens until the Completable is subscribed; apply queues the write before
     * subscribers see the new set.
     */
    fun setHistory(history: Set<PurchaseInfo>): Completable = Completable.fromAction {
        write("history", history.toList())
        this.history.onNext(history)
    }

    /**
     * A missing key gives an empty list; the captured TypeToken type lets gson build PurchaseInfo
     * items rather than untyped maps.
     */
    private fun read(key: String): List<PurchaseInfo> =
        prefs.getString(key, null)?.let { gson.fromJson<List<PurchaseInfo>>(it, listType) }.orEmpty()

    private fun write(key: String, list: List<PurchaseInfo>) = prefs.edit().putString(key, gson.toJson(list)).apply()
}
