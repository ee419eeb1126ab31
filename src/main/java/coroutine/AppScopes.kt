package coroutine

import app.core.CoreModule
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.logging.Level

object AppScopes {

    // Shared by both scopes; logs uncaught coroutine failures.
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        val log = CoreModule.logger
        // Failures are recorded only when CoreModule logging is enabled.
        if (log.isEnabled) {
            log.logger.log(Level.SEVERE, "Unhandled Exception Received: " + e.message, e)
        }
    }

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings; IO suits blocking work.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)

    /** For work that outlives the trigger scope's stops. */
    val global: CoroutineScope

    init {
        global = CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler)
    }
}
