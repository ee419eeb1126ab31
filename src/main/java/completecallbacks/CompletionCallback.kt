/*
 * Writes a FINE log line naming the provider and the event each time an event is passed in, but
 * only while the analytics module's logger is enabled.
 */
package completecallbacks

import analytics.AnalyticsModules
import com.lorrafen.analytics.event.Event
import providers.AnalyticsProvider
import tracking.SessionTracker
import java.util.logging.Level

/** Logs each session ad event a provider has taken. */
class CompletionCallback(private val kind: Int, private val tracker: SessionTracker, private val provider: AnalyticsProvider) :
    (Event) -> Unit {
    override fun invoke(event: Event) {
        val log = AnalyticsModules
        // The check comes first, so the message string is built only when it will be logged.
        if (log.isEnabled) log.logger.log(Level.FINE, "${provider.name} took ${event.name}")
    }
}
