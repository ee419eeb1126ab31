/*
 * The same event is returned after the provider has handled it, so the function fits wherever an
 * Event-to-Event step is expected.
 */
package postbidbinding

import com.lorrafen.analytics.event.Event
import providers.AnalyticsProvider

/** Hands one of the post-bids' events to the provider; the event goes on to be reported as handled. */
class DalvaVelEventsFunction(private val provider: AnalyticsProvider, private val kind: Int) : (Event) -> Event {
    override fun invoke(event: Event): Event = event.also { provider.handleEvent(it) }
}
