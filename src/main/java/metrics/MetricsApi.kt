/*
 * Lists the metric storages a caller can read: impressions, revenue and history revenue for
 * banner, inter and rewarded, plus inter no-fill. edit lets a caller batch writes into the
 * repository's primary metrics preferences.
 */
package metrics

import android.content.SharedPreferences
import revenue.CounterStorageImpl
import revenue.DailyCounterStorage
import revenue.DailyPriceStorage
import revenue.DailyRevenueStorage
import revenue.PriceStorageImpl
import revenue.RevenueStorageImpl
import revenue.SessionCounterStorage
import revenue.SessionPriceStorage
import revenue.SessionRevenueStorage
import revenue.SessionStorageImpl

internal interface MetricsApi {
    val bannerImpression: SessionCounterStorage

    val interImpression: CounterStorageImpl

    val rewardedImpression: DailyCounterStorage

    val interNoFill: SessionStorageImpl

    val bannerRevenue: SessionPriceStorage

    val interRevenue: PriceStorageImpl

    val rewardedRevenue: DailyPriceStorage

    val bannerHistoryRevenue: SessionRevenueStorage

    val interHistoryRevenue: RevenueStorageImpl

    val rewardedHistoryRevenue: DailyRevenueStorage

    fun edit(block: SharedPreferences.Editor.() -> Unit)
}
