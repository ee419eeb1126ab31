package analytics

import app.log.BaseLogger

/**
 * Shared logger for the analytics module, named with its package.
 */
object AnalyticsModules : BaseLogger("AnalyticsModule", "com.lorrafen.analytics") {
    /** Itself, under the name the providers' callbacks read it by. */
    val log get() = this
}
