/*
 * restore() hands RestoreRequest to androidx.room.o_2, built with this restorer and case 2, while
 * onPurchasesRestored saves whatever list it is given as history.
 */
package purchases

import billing.BillingManager
import com.android.billingclient.api.Purchase
import billingsettings.BillingSettings
import commerce.SettingsHistorySync
import io.reactivex.Completable
import restore.RestoreRequest

/**
 * Restores the purchases: queries the in-app and the subscription purchases, merges them and
 * saves them as the purchase history.
 */
class PurchaseRestorer(private val manager: BillingManager) {

    /**
     * Read through manager on every access, so it always follows the connector the manager
     * currently holds.
     */
    val connector get() = manager.connector

    /** The merged group androidx.room.o_2 (case 2): both purchase kinds queried, merged, then saved. */
    fun restore() {
        androidx.room.o_2(this, 2).invoke(RestoreRequest)
    }

    fun onPurchasesRestored(purchases: List<Purchase>) {
        // Binds BillingSettings.syncHistory to connector.storage; calling it yields a Completable
        // that does nothing until it is subscribed on the next line.
        val sync = SettingsHistorySync(1, connector.storage, BillingSettings::class.java, "syncHistory", "syncHistory(Ljava/util/List;)Lio/reactivex/Completable;", 0, 1)
        (sync(purchases) as Completable).subscribe()
    }
}
