/*
 * Exposes the id of each newly started session as an Int trigger value. Its flow passes the
 * provider's session flow through NewSessionFlow, which keeps only STARTED sessions, drops the
 * first of these, and maps the rest to TriggerData through SessionIdFlow. Nothing is persisted and
 * checks never fire.
 */
package triggers

import android.content.SharedPreferences
import app.lifecycle.sessionrelay.SessionStateProvider
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import metrics.triggers.Trigger
import metrics.triggers.TriggerData
import metrics.triggers.TriggerKey
import metrics.triggers.TriggerResult
import metrics.triggers.TriggerSettings

internal class SessionNsTrigger(val session: SessionStateProvider) : Trigger<Int> {
    override val key = TriggerKey.SessionNs
    /**
     * drop(1) comes after the STARTED filter, so if sessions 1, 2 and 3 start, a collector
     * receives values only for 2 and 3.
     */
    val flow = SessionIdFlow(NewSessionFlow(session.getSessionFlow()).drop(1), this)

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
        // Read live from the provider when the JSON is written, not taken from the last value the
        // flow emitted.
        val sessionId = session.getSession().id
        Trigger.JsonFields.writeNumber(json, key.value, sessionId)
    }
}
