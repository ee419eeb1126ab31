/*
 * RateInitCallback forwards each state, null included, as an "ERateCallbackChanged" UnityMessage
 * under the key "state". RateInitErrorCallback logs stream errors at SEVERE, but only when RateLog
 * is enabled.
 */
package rateinit

import com.lorrafen.unity.UnityMessage
import ratelog.RateLog
import java.util.logging.Level

/** Tells Unity the rate dialog's new state. */
class RateInitCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        UnityMessage("ERateCallbackChanged").put("state", state).send()
    }
}

/** Logs an error of the rate state stream. */
class RateInitErrorCallback(private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (RateLog.enabled) RateLog.logger.log(Level.SEVERE, "[Rate] state stream failed", error)
    }
}
