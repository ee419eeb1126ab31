/*
 * Copies the listeners an AnalyticsSource returns into a Set, so duplicates collapse.
 */
package mapping

import analytics.AnalyticsSource
import app.analytics.listeners.EventListener

/** Makes the set of event listeners from an analytics source. */
object ListenerFactory {
    @JvmStatic
    fun create(source: AnalyticsSource): Set<EventListener> = source.listeners().toSet()
}
