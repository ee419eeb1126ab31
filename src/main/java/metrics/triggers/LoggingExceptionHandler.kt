/*
 * Logs an uncaught coroutine exception, with its message and stack trace, at SEVERE on the trigger
 * logger when that logger is enabled.
 */
package metrics.triggers

import java.util.logging.Level
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Loggers

internal class LoggingExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Nothing is rethrown or recorded, so the exception ends here.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val log = Loggers.triggers
        if (log.isEnabled) {
            log.logger.log(
                Level.SEVERE,
                "[ConfigTrigger] Unhandled coroutine exception: ${exception.message}",
                exception,
            )
        }
    }
}
