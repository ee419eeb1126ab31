/*
 * A single BaseLogger named for the metrics module that all its alias properties point at. log
 * checks isEnabled before it forwards anything, so the message lambda never runs while logging is
 * off.
 */
package logging

import app.log.BaseLogger
import java.util.logging.Level

/**
 * The metrics module's logger, under the names the metrics and trigger code reads it by.
 */
object Loggers : BaseLogger("MetricsModule", "com.lorrafen.metrics") {
    val metrics = this
    val triggers = this
    val configLogger = this

    /** Logs [message] with [error] when the logger is on; the message is built only then. */
    fun log(level: Level, error: Throwable? = null, message: () -> String) {
        if (isEnabled) logger.log(level, error, message)
    }
}
