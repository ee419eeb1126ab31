/*
 * Holds one app-wide coroutine scope on the IO dispatcher. It runs under a SupervisorJob, so one
 * failed child does not cancel its siblings. Uncaught exceptions are sent to the crash log at
 * SEVERE level instead of reaching the default handler.
 */
package app.coroutines.logging

import crash.CrashLogging
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.logging.Level
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object LoggingScope {

    private class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val log = CrashLogging.log
            if (log.enabled) {
                // The exception is logged only when the crash log is enabled; otherwise it is
                // dropped without a trace.
                log.logger.log(Level.SEVERE, "Unhandled Exception Received: ${exception.message}", exception)
            }
        }
    }

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + LoggingExceptionHandler()
    )
}
