/*
 * Holds ConfigModule's logger, read once when AppLogs is first used.
 */
package logs

import app.config.ConfigModule

/**
 * The config module's logger, as the config update steps read it.
 */
object AppLogs {
    val logger = ConfigModule.logger
}
