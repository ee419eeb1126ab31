/*
 * Reacts only to Navigate, casting target to AdPrefsFragment (any other type throws), and always
 * returns Unit.
 */
package app.sync2

import consent.adprefs.ui.AdPrefsFragment
import settings.SettingsEvent

/** Kind 2: the ad-preferences screen's events; Navigate opens the analytics consent to confirm its withdrawal. */
class ConsentEventHandler(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (value == SettingsEvent.Navigate) (target as AdPrefsFragment).viewModel.navigator.openAnalyticsConsent()
        return Unit
    }
}
