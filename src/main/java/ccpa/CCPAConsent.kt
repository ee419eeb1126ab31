package ccpa

import android.content.SharedPreferences

/** The user's CCPA choice: whether the sale of their data is refused. */
data class CCPAConsent(val isDoNotSell: Boolean)

/** The stored CCPA choice ("ccpa_do_not_sell" in the consent preferences). */
class CcpaProvider(private val prefs: SharedPreferences) {
    val consentValue: Any get() = CCPAConsent(prefs.getBoolean("ccpa_do_not_sell", false))
}
