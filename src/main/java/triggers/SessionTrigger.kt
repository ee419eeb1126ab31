/*
 * Exposes session changes from a SessionTracker as an Int trigger value. The tracker's flow is
 * filtered to state 101, its first matching value is dropped, and each remaining value is mapped
 * by SessionIdConfigFlow to TriggerData carrying the session id. It stores nothing and never
 * fires.
 */
package triggers

import android.content.SharedPreferences
import session.SessionTracker
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import metrics.triggers.Trigger
import metrics.triggers.TriggerData
import metrics.triggers.TriggerKey
import metrics.triggers.TriggerResult
import metrics.triggers.TriggerSettings

internal class SessionTrigger(val session: SessionTracker) : Trigger<Int> {
    override val key = TriggerKey.Session
    /**
     * Because drop(1) follows the filter, the first matching SessionInfo each collector sees is
     * skipped.
     */
    val flow = SessionIdConfigFlow(SessionStateFlow(session.getSessionFlow()).drop(1), this)

    override fun markLifetimeSaved(saved: Boolean) {
    }

    override fun commitLifetime(lifetimeEditor: SharedPreferences.Editor): Boolean {
        return false
    }

    override fun observe(): Flow<TriggerData<Int>> {
        return flow
    }

    override fun checkTrigger(data: TriggerData<Int>, settings: TriggerSettings): TriggerResult<Int>? {
        return null
    }

    override fun markSessionSaved(saved: Boolean) {
    }

    override fun writeJson(json: JsonObject) {
        // The JSON number is the session's count, not the id that the flow emits.
        val sessionId = session.getSession().count
        Trigger.JsonFields.writeNumber(json, key.value, sessionId)
    }
}
