/*
 * Holds the config module's logger, named after that module and its package.
 */
package app.config

import app.log.BaseLogger

object ConfigModule {
    val logger = BaseLogger("ConfigModule", "com.lorrafen.config")
}
