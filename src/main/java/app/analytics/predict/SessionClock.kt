/*
 * Exposes an elapsed value computed lazily once and returned as a Long.
 */
package app.analytics.predict

import android.app.Application

public class SessionClock(context: Application) {

    // Computed once, on first access.
    private val lazyElapsed: Lazy<Any?> = lazy(androidx.room.h(context, 4))

    public fun getElapsed(): Long = (lazyElapsed.value as Number).toLong()
}
