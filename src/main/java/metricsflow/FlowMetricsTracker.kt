/*
 * Starts one collector in AdsScope at construction. For each item it picks the matching repository
 * counter by ad type and increments it, so one impression adds exactly one count.
 */
package metricsflow

import adsscope.AdsScope
import app.impression.AdImpressionInfo
import com.lorrafen.ads.AdType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import metrics.MetricsApi

/** Counts the controllers' impressions (from the shared proxy) into the metrics repository. */
internal class FlowMetricsTracker(repository: MetricsApi, impressions: Flow<Any>) {
    init {
        // Subscribed at once, so no impression forwarded after the build is missed.
        AdsScope.scope.launch(start = CoroutineStart.UNDISPATCHED) {
            impressions.collect {
                // Every item must be an AdImpressionInfo, or the cast fails. The when covers every
                // AdType, so no impression goes uncounted.
                when ((it as AdImpressionInfo).type) {
                    AdType.BANNER -> repository.bannerImpression
                    AdType.INTERSTITIAL -> repository.interImpression
                    AdType.REWARDED -> repository.rewardedImpression
                }.increment()
            }
        }
    }
}
