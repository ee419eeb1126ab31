/*
 * Each implementation names its service and sends a built event to it.
 */
package analyticsadapter

import com.lorrafen.analytics.event.EventBuilder

/** One analytics service's sender, as billing2.CallbackAction kind 2 hands it an event. */
interface AnalyticsAdapter {
    val service: String

    fun send(builder: EventBuilder)
}
