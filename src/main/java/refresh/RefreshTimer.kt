/*
 * await suspends for intervalMillis, 30 s by default, and can be cancelled just as delay can.
 */
package refresh

import kotlinx.coroutines.delay

/** The time a shown banner stays before the next one is loaded in its place. */
class RefreshTimer(val intervalMillis: Long = 30_000) {
    suspend fun await() = delay(intervalMillis)
}
