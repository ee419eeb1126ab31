/*
 * Exposes the analytics module object itself as the ETS logger.
 */
package etslog

import analytics.AnalyticsModules

/** The analytics module's logger, under the name the ETS code reads it by. */
object EtsLog {
    val logger = AnalyticsModules
}
