/*
 * Kind 0 puts an AnrExceptionHandler in front of the current default uncaught-exception handler;
 * other kinds mark a SyncController as started.
 */
package app.reporting

import app.sync.SyncController
import java.util.logging.Level

class StartupTask(val target: Any, val kind: Int) : io.reactivex.functions.Action {
    override fun run() {
        when (kind) {
            0 -> {
                // The previous handler is captured first and passed in; running kind 0 twice wraps
                // the wrapper a second time.
                val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler(
                    AnrExceptionHandler(target as AnrController, defaultHandler)
                )
            }
            else -> {
                val controller = target as SyncController
                val logger = controller.logger
                if (logger.isEnabled) {
                    logger.logger.log(Level.FINE, "sendingEnabled = true (final state)")
                }
                controller.isStarted.set(true)
            }
        }
    }
}
