/*
 * Single-method callback that the load cycle calls with each batch of events.
 */
package app.events

/** Takes the load cycle's events (name to value) as they come. */
fun interface LoadCycleEventHandler {
    fun handle(events: Map<*, *>)
}
