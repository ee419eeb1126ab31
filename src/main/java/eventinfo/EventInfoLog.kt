/*
 * Exposes the analytics module object as the event-info config's logger.
 */
package eventinfo

import analytics.AnalyticsModules

/** The analytics module's logger, as the event-info config reads it. */
object EventInfoLog {
    val log = AnalyticsModules
}
