/*
 * Provides one shared logger, built from BaseLogger with two fixed identifying strings.
 */
package analytics

import app.log.BaseLogger

object AnalyticsModules : BaseLogger("AnalyticsModule", "com.lorrafen.analytics")
