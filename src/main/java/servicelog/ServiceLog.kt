/*
 * Gives the service callbacks AnalyticsModules under the name LOG.
 */
package servicelog

import analytics.AnalyticsModules

/** The analytics services' logger, under the name the service callbacks read it by. */
object ServiceLog {
    val LOG = AnalyticsModules
}
