/*
 * Reads ConfigModule's logger switch and Java logger again on each access, so later changes show.
 */
package logs

import app.config.ConfigModule
import java.util.logging.Logger

/**
 * The config module's logger, as config3 reads it.
 */
object ConfigLogs {
    val enabled: Boolean get() = ConfigModule.logger.isEnabled
    val logger: Logger get() = ConfigModule.logger.logger
}
