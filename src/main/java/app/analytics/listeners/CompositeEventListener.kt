/*
 * Fans each event out to every listener in the set, in the set's iteration order.
 */
package app.analytics.listeners

import com.lorrafen.analytics.event.model.Event

internal class CompositeEventListener(
    private val listeners: Set<EventListener>
) : EventListener {

    override fun onEvent(event: Event) {
        listeners.forEach {
            it.onEvent(event = event)
        }
    }
}
