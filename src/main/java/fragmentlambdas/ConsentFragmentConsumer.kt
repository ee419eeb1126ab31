/*
 * Logs each incoming value at CONFIG level, only when the consent log is enabled, and returns Unit
 * for any input.
 */
package fragmentlambdas

import app.logging.ConsentLog
import java.util.logging.Level

/** Kind 1: logs each privacy settings event. */
class ConsentFragmentConsumer(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val log = ConsentLog.log
        if (log.isEnabled) log.logger.log(Level.CONFIG, "[PrivacySettings] event: $value")
        return Unit
    }
}
