/*
 * Exposes the analytics module object as the provider's logger.
 */
package facebooklog

import analytics.AnalyticsModules

/** The Facebook provider's logger: the analytics module's. */
object FacebookLog {
    val logger = AnalyticsModules
}
