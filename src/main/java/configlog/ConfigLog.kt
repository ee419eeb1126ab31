/*
 * Holds the logger reference read from ConfigModule when this object is first loaded.
 */
package configlog

import app.config.ConfigModule

/**
 * The config module's logger, under the name the config code reads it by.
 */
object ConfigLog {
    val logger = ConfigModule.logger
}
