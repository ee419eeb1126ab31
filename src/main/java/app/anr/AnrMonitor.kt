/*
 * Start/stop contract implemented by AnrTracker and, through MainThreadMonitor, NewAnrDetector.
 */
package app.anr

interface AnrMonitor {
    fun stop()
    fun start()
}
