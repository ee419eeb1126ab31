package com.lorrafen.analytics.event

/** An event on its way to the analytics services. */
class TrackedEvent(val event: Event)
