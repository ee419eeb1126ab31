/*
 * Exposes the AnalyticsModules object under the name logger.
 */
package app.analytics.log

import analytics.AnalyticsModules

/** The analytics module's logger, as the app.reporting groups read it. */
object AnalyticsLog {
    val logger = AnalyticsModules
}
