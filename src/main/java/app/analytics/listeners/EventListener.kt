/*
 * Implementations act on each analytics event passed to onEvent.
 */
package app.analytics.listeners

import com.lorrafen.analytics.event.model.Event

/**
 * Receives each analytics event; CompositeEventListener fans one event out to many of these.
 */
interface EventListener {
    fun onEvent(event: Event)
}
