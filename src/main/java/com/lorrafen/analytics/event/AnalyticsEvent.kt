package com.lorrafen.analytics.event

import analytics.Analytics

/** Event's builder and send under the name the ad controllers call them by. */
object AnalyticsEvent {
    @Suppress("FunctionName")
    fun Builder(name: String) = Event.Builder(name)

    fun send(event: Event, analytics: Analytics?) = Event.send(event, analytics)
}
