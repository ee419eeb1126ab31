/*
 * Gives the server-events code the config module's logger.
 */
package serverlogging

import app.config.ConfigModule

/**
 * The config module's logger, under the name the server-events code reads it by.
 */
object ServerEventsLog {
    val logger = ConfigModule.logger
}
