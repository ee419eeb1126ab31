/*
 * Pairs an event with its EventInfo. type and bundle return those same two objects under other
 * names.
 */
package com.lorrafen.analytics.event

import events.EventInfo

/** An event on its way to the analytics services, with its config entry. */
class TrackedEvent(val event: Event, val info: EventInfo) {
    // The names app.reporting.BatchEventRouter sends it under: the event and its config entry.
    val type get() = event
    val bundle get() = info
}
