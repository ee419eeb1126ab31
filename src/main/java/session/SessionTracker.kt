package session

import android.content.Context
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Counts the app's sessions in its own preferences: each tracker made at start opens a session,
 * counted in all and for the running app version.
 */
open class SessionTracker(context: Context, prefsName: String = "com.lorrafen.sessions") {

    /** A session: its id, its number and its number within the app version. */
    data class Session(val id: String, val count: Int, val versionCount: Int)

    private val session: Session

    init {
        val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        val count = prefs.getInt("count", 0) + 1
        val versionCount = if (prefs.getString("version", null) == version) prefs.getInt("version_count", 0) + 1 else 1
        prefs.edit().putInt("count", count).putString("version", version).putInt("version_count", versionCount).apply()
        session = Session(UUID.randomUUID().toString(), count, versionCount)
    }

    fun getSession(): Session = session

    /** The session states: 101, this session's start. */
    fun sessionStates(): Flow<Int> = flowOf(101)
}
