package com.lorrafen.analytics.event

/** An event on its way to one analytics service, whose parameters may still be added to. */
class EventBuilder(val event: Event)
