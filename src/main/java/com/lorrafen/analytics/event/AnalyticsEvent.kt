/*
 * Gives the ad controllers Event's builder and send through this interface's companion. Both calls
 * forward to Event unchanged.
 */
package com.lorrafen.analytics.event

import analytics.Analytics
import events.EventInfo

/**
 * An event with what the event config says of it; its Builder and send are Event's, under the name
 * the ad controllers call them by.
 */
interface AnalyticsEvent : Event {
    val info: EventInfo

    companion object {
        @Suppress("FunctionName")
        fun Builder(name: String) = Event.Builder(name)

        fun send(event: Event, analytics: Analytics?) = Event.send(event, analytics)
    }
}
