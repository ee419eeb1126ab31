package lifecycle

import kotlinx.coroutines.flow.Flow

/**
 * The app's foreground sessions: 101 when one starts, 104 when it stops.
 */
interface ApplicationTracker {
    /** The states; with [replay] the current one first. */
    fun asFlow(replay: Boolean): Flow<Int>
}
