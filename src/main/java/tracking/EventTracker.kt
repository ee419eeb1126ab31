/*
 * Forwards each event to the event's own send method.
 */
package tracking

import com.lorrafen.analytics.event.Event

/**
 * The app's event sink, as the ads start reads it: each event goes through its own send.
 */
object EventTracker {
    fun send(event: Event) = event.send()
}
