/*
 * Forwards each event to the started Analytics instance. Before Analytics.start has run, the event
 * is dropped and, if logging is on, a WARNING names it.
 */
package app.analytics

import analytics.Analytics
import com.lorrafen.analytics.event.Event
import java.util.logging.Level
import logging.AnalyticsLog

/** The app's event sink: hands each event to the analytics module started at start. */
object EventDispatcher {
    fun dispatch(event: Event) {
        val analytics = Analytics.instance
        if (analytics != null) {
            analytics.send(event)
        } else if (AnalyticsLog.isEnabled) {
            AnalyticsLog.logger.log(Level.WARNING, "[EventDispatcher] analytics not started, dropped: ${event.name}")
        }
    }
}
