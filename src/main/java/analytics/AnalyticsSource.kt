/*
 * Being a fun interface, a lambda that returns the listener set can serve as the source.
 */
package analytics

import app.analytics.listeners.EventListener

/** The source of the listeners that see each analytics event (ListenerFactory makes their set). */
fun interface AnalyticsSource {
    fun listeners(): Set<EventListener>
}
