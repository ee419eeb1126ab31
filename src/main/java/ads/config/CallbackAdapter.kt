/*
 * Packs several unrelated one-argument callbacks into a single Function1, choosing the behavior by
 * the integer kind and casting target to the type that branch expects. Both target and argument
 * are cast inside each branch, so a mismatched pair fails with ClassCastException only when
 * invoked. Kind 1 returns a Boolean; every other branch returns Unit.
 */
package ads.config

import analytics.facebook.FacebookAnalyticsProvider
import app.consent.ConsentManagerImpl
import batching.EventBatcher
import batching.OutdatedEventsCleaner
import campaigns.Campaign
import com.lorrafen.analytics.event.Event as AnalyticsEvent
import app.analytics.EventDispatcher
import facebooklog.FacebookLog
import java.util.logging.Level
import kotlin.jvm.internal.Ref
import privacy.PrivacyStatus
import region.Region

public class CallbackAdapter(
    private val target: Any,
    private val kind: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val config = p1 as AdsConfig
                (target as AdsConfigManager).configProviders.forEach {
                    it.applyConfig(config)
                }
            }
            1 -> {
                val impl = target as ConsentManagerImpl
                // Groups as (privacy unknown and known binary status and region unknown) or ads
                // disabled; a null adsEnabledSubject value does not count as disabled.
                return impl.privacy.await() == PrivacyStatus.UNKNOWN && impl.privacy.hasKnownBinaryStatus && impl.region.await() == Region.UNKNOWN || impl.adsEnabledSubject.value == false
            }
            2 -> {
                (target as EventDispatcher).dispatch(p1 as AnalyticsEvent)
            }
            3 -> {
                val campaign = p1 as Campaign
                val hasWeight = target as Ref.BooleanRef
                // Accumulates over calls: once any campaign has a non-null weight the flag stays
                // true, so weights null, 3, null leave it true.
                hasWeight.element = hasWeight.element || campaign.weight != null
            }
            4 -> {
                val throwable = p1 as Throwable
                if (FacebookLog.logger.isEnabled) {
                    FacebookLog.logger.logger.log(
                        Level.SEVERE,
                        "${(target as FacebookAnalyticsProvider).name} setDataProcessingOptions: ${throwable.message}"
                    )
                }
            }
            5 -> {
                val enabled = p1 as Boolean
                // Only false acts: the batcher is marked not started before its sending flow is
                // cancelled, and true is ignored.
                if(!enabled) {
                    val fbBatch = target as EventBatcher
                    if(fbBatch.logger.isEnabled) {
                        fbBatch.logger.logger.log(
                            Level.INFO,
                            "[BATCH] Stopping"
                        )
                    }
                    fbBatch.isStarted.set(false)
                    fbBatch.sendingFlow.cancel(null)
                }
            }
            else -> {
                // Any kind other than 0 to 5 is handled as a cleanup error from an outdated-events
                // cleaner.
                val error = p1 as Throwable
                val cleaner = target as OutdatedEventsCleaner
                if(cleaner.logger.isEnabled) {
                    cleaner.logger.logger.log(
                        Level.SEVERE,
                        "[CLEAN] Outdated events clean up error: ${error.message}"
                    )
                }
            }
        }
        return Unit
    }
}
