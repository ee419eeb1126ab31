/*
 * Passes each event to the analytics provider and returns that same event unchanged, so the call
 * can sit in a chain of mappings.
 */
package sessionbinding

import com.lorrafen.analytics.event.Event
import providers.AnalyticsProvider
import tracking.SessionTracker

/** Hands one of the session's ad events to the provider; the event goes on to be reported as handled. */
class ProviderEventsFunction(private val provider: AnalyticsProvider, private val tracker: SessionTracker) : (Event) -> Event {
    override fun invoke(event: Event): Event = event.also { provider.handleEvent(it) }
}
