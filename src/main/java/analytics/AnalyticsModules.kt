package analytics

import logging.Logger2

/**
 * Shared logger for the analytics module, named with its package.
 */
object AnalyticsModules : Logger2("AnalyticsModule", "com.lorrafen.analytics")
