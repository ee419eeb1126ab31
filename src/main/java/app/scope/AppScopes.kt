package app.scope

import app.consent.ConsentDataModule
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.logging.Level

/**
 * Global coroutine scopes.
 */
object AppScopes {

    /**
     * Logs failures not caught inside coroutines launched in the scopes below. Because each scope
     * uses a SupervisorJob, one failed child leaves its siblings and the scope running.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        val logger = ConsentDataModule.logger
        if (logger.isEnabled) {
            logger.delegate.log(Level.SEVERE, "Unhandled Exception Received: ${throwable.message}", throwable)
        }
    }

    /**
     * Runs on the main dispatcher.
     */
    val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main + exceptionHandler)

    /**
     * Use for: any cpu-heavy operations.
     */
    val cpuSharedScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler)

    /**
     * Use for: any io operations (loading, network).
     */
    val ioSharedScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)
}
