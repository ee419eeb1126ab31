/*
 * Counts the app's sessions in preferences and tracks whether a session is running. The
 * constructor opens a session. An activity-lifecycle callback marks the state stopped when the
 * last started activity stops, and opens a new session when an activity starts again. Every flow
 * reads the one state flow, pairing each value with the session that is current when the value is
 * emitted.
 */
package session

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import app.lifecycle.session.SessionInfo
import app.lifecycle.sessionrelay.Session as RelaySession
import app.lifecycle.sessionrelay.SessionState
import app.lifecycle.sessionrelay.SessionStateProvider
import com.lorrafen.analytics.event.Event
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Counts the app's sessions in its own preferences: each tracker made at start opens a session,
 * counted in all and for the running app version. A session stops (104) when the app's last
 * activity stops, and a new one starts (101) when an activity starts again.
 */
open class SessionTracker(context: Context, prefsName: String = "com.lorrafen.sessions") {

    /** A session: its id, its number, its number within the app version and the id of the install's first session. */
    data class Session(val id: String, val count: Int, val versionCount: Int, val firstId: String) {
        // Whether tracking was on at some point of this session (battery.ErrorHandlingAction's last kind latches it).
        @Volatile var everEnabled = false
    }

    private val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    private val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * The session is opened here, so building a tracker always writes a session to the
     * preferences.
     */
    private var session: Session = open(prefs)

    /** The running session; [enabled] is whether tracking is on now. */
    val currentSession: Session? get() = session

    @Volatile
    var enabled = false

    /**
     * This is a state flow starting at STARTED. A new collector gets the current state first, and
     * setting the same value again emits nothing.
     */
    private val state = MutableStateFlow(STARTED)

    /** The sessions as the triggers read them: number and state. */
    val relay = object : SessionStateProvider {
        override fun getSession() = RelaySession(session.count, relayState(state.value))
        override fun getSessionFlow() = state.map { RelaySession(session.count, relayState(it)) }
    }

    /**
     * The callback is hooked only when the application context is an Application. Otherwise the
     * state stays STARTED and no later session opens.
     */
    init {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            private var started = 0
            override fun onActivityStarted(activity: Activity) {
                // Only the first start after a stop opens a session. The first activity after
                // construction reuses the session the constructor opened.
                if (started++ == 0 && state.value == STOPPED) {
                    // The session is replaced before the state changes, so flows that map a
                    // STARTED value read the new count.
                    session = open(prefs)
                    state.value = STARTED
                }
            }
            override fun onActivityStopped(activity: Activity) {
                // The counter is decremented before the check. With two activities started, the
                // first stop leaves 1, and the second reaches 0 and stops the session.
                if (--started == 0) state.value = STOPPED
            }
            override fun onActivityCreated(activity: Activity, state: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    /**
     * Example: a stored count of 4 and version_count of 2 with the same version give count 5 and
     * versionCount 3. A different stored version restarts versionCount at 1. first_id keeps the
     * install's first session id.
     */
    private fun open(prefs: SharedPreferences): Session {
        val count = prefs.getInt("count", 0) + 1
        val versionCount = if (prefs.getString("version", null) == version) prefs.getInt("version_count", 0) + 1 else 1
        val id = UUID.randomUUID().toString()
        val firstId = prefs.getString("first_id", null) ?: id
        prefs.edit().putInt("count", count).putString("version", version).putInt("version_count", versionCount)
            .putString("first_id", firstId).apply()
        return Session(id, count, versionCount, firstId)
    }

    fun getSession(): Session = session

    /** The session's state: 101 started, 104 stopped; the current one first. */
    fun observeState(): Flow<Int> = state

    /** The same states, as the consent part reads them. */
    fun sessionStates(): Flow<Int> = state

    /** The session's number and state, the current one first. */
    fun getSessionFlow(): Flow<SessionInfo> = state.map { SessionInfo(session.count, it) }

    /** 101 while a session runs, else 104. */
    val appState: Int get() = state.value

    /** The number of each session as it starts, the current one first. */
    fun sessionCounts(): Flow<Int> = state.filter { it == STARTED }.map { session.count }

    /**
     * The returned params are a snapshot: they keep this session's id and count after a new
     * session opens.
     */
    fun sessionParams() = SessionParams(session.id, session.count)

    /** The session's id and number, as events carry them. */
    class SessionParams(private val id: String, private val number: Int) {
        fun appendSessionParams(event: Event.Builder) {
            // The value comes first and its key second, as with every putString call here.
            event.putString(id, "session_id")
            event.putInt(number, "session_number")
        }
    }

    private fun relayState(state: Int) = if (state == STARTED) SessionState.STARTED else SessionState.STOPPED

    private companion object {
        const val STARTED = 101
        const val STOPPED = 104
    }
}
