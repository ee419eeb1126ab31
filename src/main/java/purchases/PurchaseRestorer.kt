package purchases

import billing.BillingManager
import billinglog.BillingLog
import com.android.billingclient.api.Purchase
import billingsettings.BillingSettings
import commerce.SettingsHistorySync
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.logging.Level

/**
 * Restores the purchases: queries the in-app and the subscription purchases, merges them and
 * saves them as the purchase history.
 */
class PurchaseRestorer(private val manager: BillingManager) {

    val connector get() = manager.connector

    fun restore() {
        // The "inapp" and "subs" queries feed one merged result.
        val merged = Single.zip(
            connector.queries.queryPurchases("inapp"),
            connector.queries.queryPurchases("subs")
        ) { inapp, subs -> inapp + subs }
        merged.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = {
            if (BillingLog.logger.isEnabled) BillingLog.logger.logger.log(Level.SEVERE, "Restore error", it)
        }, onSuccess = this::onPurchasesRestored)
    }

    fun onPurchasesRestored(purchases: List<Purchase>) {
        val sync = SettingsHistorySync(1, connector.storage, BillingSettings::class.java, "syncHistory", "syncHistory(Ljava/util/List;)Lio/reactivex/Completable;", 0, 1)
        (sync(purchases) as Completable).subscribe()
    }
}
