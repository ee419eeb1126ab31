package session

import com.lorrafen.analytics.event.Event
import com.lorrafen.unity.ActivityProvider
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Counts the app's sessions; each start of the app is one. */
class SessionTracker {
    private val counts = MutableStateFlow(0)
    private var sessionId = ""

    /** 101 while an activity is resumed, else 104. */
    val appState: Int get() = if (ActivityProvider.getActivity() != null) 101 else 104

    fun startSession() {
        sessionId = UUID.randomUUID().toString()
        counts.value++
    }

    fun sessionCounts(): Flow<Int> = counts

    fun sessionParams() = SessionParams(sessionId, counts.value)

    class SessionParams(private val id: String, private val number: Int) {
        fun appendSessionParams(event: Event.Builder) {
            event.putString(id, "session_id")
            event.putInt(number, "session_number")
        }
    }
}
