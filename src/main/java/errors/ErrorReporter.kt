/*
 * Logs errors that were recovered from, at WARNING, through the core module's logger.
 */
package errors

import app.core.CoreModule
import java.util.logging.Level

/**
 * Reports an error that the app recovered from.
 */
object ErrorReporter {
    fun report(error: Throwable) {
        val log = CoreModule.logger
        // Passes the throwable itself, so the stack trace is logged too, but only when logging is
        // enabled.
        if (log.isEnabled) log.logger.log(Level.WARNING, "[ErrorReporter] ${error.message}", error)
    }
}
