/*
 * Any kind other than 0 navigates back, and kind 1 returns the navigator's result. A target of the
 * wrong type for its kind throws ClassCastException when invoked.
 */
package ads.consent

import app.consent.privacysettings.PrivacySettingsFragment

/**
 * Kind 0: hands the value to [target], a function (the privacy settings screen's callback, told
 * the user whose data was deleted). Kind 1: [target], the privacy settings screen, is left.
 */
class ConsentFragmentLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (target as (Any?) -> Any?).invoke(value)
        else -> (target as PrivacySettingsFragment).navigator.navigateBack()
    }
}
