package session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Counts the app's sessions; each start of the app is one. */
class SessionTracker {
    private val counts = MutableStateFlow(0)

    fun startSession() {
        counts.value++
    }

    fun sessionCounts(): Flow<Int> = counts
}
