/*
 * Gives the app-id lookup the core module's logger.
 */
package sdklog

import app.core.CoreModule

/**
 * The core module's logger, as the app-id lookup reads it.
 */
object SdkLog {
    val logger = CoreModule.logger
}
