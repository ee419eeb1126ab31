/*
 * Chains an uncaught-exception handler that first stops ANR monitoring, ignoring any failure
 * there, then passes the exception on to the earlier handler, if any.
 */
package app.reporting

/**
 * The app's uncaught-exception handler: stops the ANR watch, so a dying process is not reported
 * as stalled, then hands the exception on to the handler installed before it.
 */
class AnrExceptionHandler(
    private val controller: AnrController,
    private val previous: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, error: Throwable) {
        runCatching { controller.stop() }
        previous?.uncaughtException(thread, error)
    }
}
