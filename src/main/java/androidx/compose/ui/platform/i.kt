/*
 * Each run pushes one Unit onto the watchdog's subject. The target must be an AnrWatchdog, or the
 * cast fails.
 */
package androidx.compose.ui.platform

import app.anr.AnrWatchdog

/** Merged runnable; kind 12 is the ANR watchdog's heartbeat, run on the main thread. */
class i(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        (target as AnrWatchdog).subject.onNext(Unit)
    }
}
