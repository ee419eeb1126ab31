/*
 * This class is the ads' revenue listener: each paid impression is routed by format to its own
 * pair of metrics storages, and every impression passes through the same add steps. Interstitial
 * values arrive through onAdValue, while banner and rewarded values arrive through their own
 * callbacks.
 */
package preprocessing

import ads.config.AdsConfig
import android.app.Application
import app.consent.ConsentManager
import identification.IdentificationApi
import metrics.MetricsApi
import newsession.NewSessionTracker
import revenue.AdValueInfo
import revenue.AdValueListener
import revenue.PriceStorage
import revenue.RevenueHistoryRecord
import revenue.RevenueHistoryStorage
import revenue.RevenueTracker
import session.SessionTracker

/** Prepares each ad load and holds the ads' revenue; shared by the three controllers. */
internal class AdLoadPreprocessor(
    config: AdsConfig,
    application: Application,
    private val metrics: MetricsApi,
    identification: IdentificationApi,
    consentManager: ConsentManager,
    appLifecycle: SessionTracker,
    newSessionTracker: NewSessionTracker,
) : AdValueListener {

    override fun onAdValue(info: AdValueInfo) = add(metrics.interRevenue, metrics.interHistoryRevenue, info)

    override fun onBannerRevenue(info: AdValueInfo) = add(metrics.bannerRevenue, metrics.bannerHistoryRevenue, info)

    override fun onRewardedRevenue(info: AdValueInfo) =
        add(metrics.rewardedRevenue, metrics.rewardedHistoryRevenue, info)

    /**
     * Adds one paid impression to its format's revenue and revenue history, which the config triggers read,
     * and hands it to the ads analytics.
     */
    private fun add(revenue: PriceStorage, history: RevenueHistoryStorage, info: AdValueInfo) {
        // The order is: the running total first, then a history record, then the revenue tracker,
        // which is skipped when no instance exists. For example, a 0.02 value adds 0.02 to the
        // format's total and appends a record (now, 0.02) to its history.
        revenue.add(info.revenue)
        // The timestamp comes from the wall clock, so changing the device clock shifts the
        // record's time.
        history.add(RevenueHistoryRecord(System.currentTimeMillis(), info.revenue))
        RevenueTracker.instance?.onPaid(info)
    }
}
