/*
 * Provides two shared coroutine scopes: IO for blocking work and Default for CPU-bound work. Each
 * scope has its own SupervisorJob, so failing or cancelling one leaves the other running. Both
 * share one handler that logs uncaught exceptions at SEVERE.
 */
package app.coroutines.scopes

import coroutineslogging.CoroutinesLogging
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.logging.Level
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object CoroutineScopes {

    private class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val log = CoroutinesLogging.log
            if (log.enabled) {
                log.logger.log(Level.SEVERE, "Unhandled Exception Received: ${exception.message}", exception)
            }
        }
    }

    /**
     * One handler instance serves both scopes, which works because it holds no state.
     */
    private val handler = LoggingExceptionHandler()
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + handler)
    val computeScope = CoroutineScope(SupervisorJob() + Dispatchers.Default + handler)
}
