/*
 * Re-exports the core module's logger under a lifecycle-facing name.
 */
package app.log

import app.core.CoreModule

/**
 * The core module's logger, as the day counter reads it.
 */
object LifecycleLog {
    val log = CoreModule.logger
}
