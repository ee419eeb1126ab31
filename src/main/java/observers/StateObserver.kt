/*
 * One privacy settings UI state is applied to the fragment's binding. The target and the value are
 * both untyped and are cast, so a target or value of another type throws ClassCastException.
 */
package observers

import android.view.View
import app.consent.privacysettings.PrivacySettingsFragment
import app.consent.privacysettings.PrivacyUiState

/** Kind 1: shows the privacy settings page once it is accepted, and its progress while visible. */
class StateObserver(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val state = value as PrivacyUiState
        with((target as PrivacySettingsFragment).binding) {
            // INVISIBLE keeps the web view's layout space until consent is accepted, while GONE
            // takes the progress indicator out of the layout entirely.
            webView.visibility = if (state.accepted) View.VISIBLE else View.INVISIBLE
            progressIndicator.visibility = if (state.visible) View.VISIBLE else View.GONE
        }
        // Unit is returned only to satisfy the (Any?) -> Any? signature.
        return Unit
    }
}
