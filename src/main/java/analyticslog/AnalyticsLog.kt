/*
 * Exposes the AnalyticsModules object itself under the name log.
 */
package analyticslog

import analytics.AnalyticsModules

/** The analytics module's logger, as the event pipeline's groups read it. */
object AnalyticsLog {
    val log = AnalyticsModules
}
