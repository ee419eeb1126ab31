/*
 * Gives process uptime in ms: both clocks count deep sleep, so for example 50000 minus a start of
 * 20000 gives 30000.
 */
package androidx.room

import android.os.Process
import android.os.SystemClock

/** Merged zero-argument lambda; kind 4 (app.analytics.predict.SessionClock) is the time since the process started, in ms. */
class h(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
}
