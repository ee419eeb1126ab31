package loadtimer

import kotlinx.coroutines.withTimeoutOrNull

/** Times the mediators' loads: one that outlasts its timeout gives nothing, as a no fill does. */
class AdLoadTimer {
    /** [timeoutMillis] of 0 or less sets no limit. */
    suspend fun <T : Any> load(timeoutMillis: Long, block: suspend () -> T?): T? =
        if (timeoutMillis > 0) withTimeoutOrNull(timeoutMillis) { block() } else block()
}
