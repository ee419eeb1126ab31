/*
 * Runs one of four callbacks on `value`, chosen by `id`, and each callback casts `value` first, so
 * a wrong type throws ClassCastException.
 */
package app.sync

import agap.AgapConsentState
import providers.AnalyticsEvent
import com.lorrafen.unity.UnityMessage
import app.consent.ConsentState
import synclog.SyncLog
import java.util.logging.Level

// `id` selects which callback this instance runs.
internal class CallbackFunction(private val id: Int): (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
    when (id) {
      0 -> {
        value as ConsentState
        // True only when the ETS service entry is exactly true and consent is given; a missing
        // entry counts as false.
        return value.serviceConsents()[AnalyticsEvent.ETS] == true && value.isConsentGiven()
      }
      1 -> {
        val state = (value as Pair<*, *>).first as AgapConsentState
        val logger = SyncLog.logger
        if (logger.isEnabled) {
          logger.delegate.log(Level.CONFIG, "[Sync] AGAP consent change detected, state=$state")
        }
        return Unit
      }
      2 -> {
        value as String
        UnityMessage("EARewardedStateChanged").put("state", value).send()
        return Unit
      }
      else -> {
        value as Boolean
        // Any other id negates a Boolean, so true gives false.
        return !value
      }
    }
  }
}
