package com.lorrafen.analytics.event.model

/** What event listeners see of an event: its builder, which they may add params to. */
typealias Event = com.lorrafen.analytics.event.Event.Builder
