/*
 * Maps a value to a result by a numeric kind: 0 reads the limit-ad-tracking flag from advertising
 * ID info, 1 gives Unit, 2 tests for the FINISH stage, 3 logs a GoogleAd fetch error at SEVERE,
 * and any other kind logs an EventInfoConfig update failure at INFO.
 */
package lat

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import eventinfo.EventInfoLog
import googlead.GoogleAdLog
import java.util.logging.Level
import stage.Stage

// Shared callback; [type] selects which handler runs.
class LatCallback(private val type: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        // Each branch casts the value to the type its kind expects and throws ClassCastException
        // on any other input.
        return when (type) {
            0 -> (value as AdvertisingIdClient.Info).isLimitAdTrackingEnabled
            1 -> Unit
            2 -> (value as Stage) == Stage.FINISH
            3 -> {
                val error = value as Throwable
                val log = GoogleAdLog.log
                // When the logger is disabled, the error is dropped without a trace.
                if (log.isEnabled) {
                    log.logger.log(Level.SEVERE, "Error on GoogleAd fetch", error)
                }
                Unit
            }
            else -> {
                val error = value as Throwable
                val log = EventInfoLog.log
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "[EventInfoConfig] Config wasn't updated: ${error.message}")
                }
                Unit
            }
        }
    }
}
