/*
 * Holds a module logger for this package's logging calls.
 */
package app.logs

import app.log.BaseLogger

object Loggers {
    val logger = BaseLogger("Loggers", "com.lorrafen.logs")
}
