package events

import com.lorrafen.analytics.event.Event

/** An event of the SDK itself: it is sent even without service info (MraidFunction1 kind 4). */
interface InternalEvent : Event
