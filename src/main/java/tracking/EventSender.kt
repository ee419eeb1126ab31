/*
 * Passes each event to Event.send together with the current Analytics.instance, which may be null.
 */
package tracking

import analytics.Analytics
import com.lorrafen.analytics.event.Event

/** Sends an event to the analytics, or through the dispatcher before they have started. */
object EventSender {
    fun send(event: Event) = Event.send(event, Analytics.instance)
}
