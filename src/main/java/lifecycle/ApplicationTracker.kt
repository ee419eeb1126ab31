package lifecycle

import kotlinx.coroutines.flow.Flow

/**
 * The app in the foreground: 101 when an activity starts, 100 once the last one stops.
 */
interface ApplicationTracker {
    /** The states; with [replay] the current one first. */
    fun asFlow(replay: Boolean): Flow<Int>
}
