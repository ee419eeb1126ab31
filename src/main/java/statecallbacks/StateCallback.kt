/*
 * Logs rewarded-ad states that arrive as Int codes, mapping 0 to 5 to names and any other code to
 * a fallback text.
 */
package statecallbacks

import adslog.RewardedLogs
import java.util.logging.Level

/** Logs each published rewarded state by name. */
class StateCallback(private val kind: Int) : (Any) -> Any {
    override fun invoke(state: Any): Any {
        val log = RewardedLogs.logger
        if (log.isEnabled) {
            // The state must be an Int, otherwise the cast throws; for example, 4 logs "[Rewarded]
            // REWARDED" and 9 logs "[Rewarded] Not Implemented!".
            val name = when (state as Int) {
                0 -> "IDLE"
                1 -> "CACHED"
                2 -> "SHOWN"
                3 -> "CLICKED"
                4 -> "REWARDED"
                5 -> "CLOSED"
                else -> "Not Implemented!"
            }
            log.logger.log(Level.INFO, "[Rewarded] $name")
        }
        return Unit
    }
}
