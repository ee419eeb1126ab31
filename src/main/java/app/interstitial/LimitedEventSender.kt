/*
 * Sends one ad_interstitial_limited analytics event per call. The event carries A/B test
 * parameters, the placement given at construction and the reason, plus the delay in whole seconds
 * when one is passed.
 */
package app.interstitial

import com.lorrafen.analytics.event.AnalyticsEvent
import java.util.concurrent.TimeUnit

internal class LimitedEventSender(
    private val owner: InterstitialControllerImpl,
    private val placement: String,
) : Function2<String, Long?, Unit> {
    override fun invoke(reason: String, delayMs: Long?) {
        val eventLogger = owner.eventLogger
        val builder = AnalyticsEvent.Builder("ad_interstitial_limited")
        eventLogger.abTestProvider.applyTo(builder, null)
        builder.putParam(placement, "placement")
        builder.putParam(reason, "reason")
        if (delayMs != null) {
            // The conversion truncates, so 2500 ms is sent as 2 and 999 ms as 0.
            val seconds = TimeUnit.SECONDS.convert(delayMs, TimeUnit.MILLISECONDS)
            builder.bundle.putLong("time_1s", seconds)
        }
        AnalyticsEvent.send(builder.build(), eventLogger.analytics)
    }
}
