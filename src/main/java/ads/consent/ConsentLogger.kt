/*
 * Picks a small consent-sync task by kind: forwarding a test flag to FacebookFragment, casting an
 * Option to Some, or logging consent changes, limit-ad-tracking changes and region-load errors
 * through ConsentLog.
 */
package ads.consent

import com.lorrafen.ads.fragmentation.FacebookFragment
import app.logging.ConsentLog
import app.prefs.Option
import app.prefs.Some
import app.consent.PrivacyConsentState
import java.util.logging.Level

public class ConsentLogger(
  @JvmField val kind: Int,
) : Function1<Any?, Any?> {
  public override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> FacebookFragment.applyEnableTesting(p1 as Boolean?)
      1 -> {
        val option = p1 as Option<*>
        // Returns the value cast to Some, so any other Option throws ClassCastException.
        option as Some<*>
      }
      2 -> {
        // Only the pair's first element is logged, and the second is ignored.
        val state = (p1 as Pair<*, *>).first as PrivacyConsentState?
        val log = ConsentLog.log
        if (log.isEnabled) {
          log.logger.log(Level.CONFIG, "[Sync] analytics consent change detected, state=$state")
        }
        Unit
      }
      3 -> {
        val lat = p1 as Boolean?
        val log = ConsentLog.log
        if (log.isEnabled) {
          log.logger.log(Level.CONFIG, "[Sync] lat change detected, lat=$lat")
        }
        Unit
      }
      else -> {
        // The message is read only when logging is enabled, and a null message prints as "null".
        val error = p1 as Throwable
        val log = ConsentLog.log
        if (log.isEnabled) {
          log.logger.log(Level.SEVERE, "Error on load region request: ${error.message}")
        }
        Unit
      }
    }
  }
}
