/*
 * Ignores the tick value and returns Handler.post's result, which is false when the main looper is
 * exiting.
 */
package callbacks

import app.anr.AnrWatchdog

/** Merged callback; kind 1 posts the watchdog's heartbeat to the main thread on each tick. */
class WatchdogCallbacks(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(tick: Any?): Any? {
        val watchdog = target as AnrWatchdog
        return watchdog.mainHandler.post(watchdog.tickAction)
    }
}
