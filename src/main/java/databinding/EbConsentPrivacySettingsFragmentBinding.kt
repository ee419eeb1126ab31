/*
 * Holds the views of the privacy-settings screen: its progress indicator, toolbar and WebView,
 * under a ConstraintLayout root given by the caller.
 */
package databinding

import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator

/** View binding of layout eb_consent_privacy_settings_fragment. */
class EbConsentPrivacySettingsFragmentBinding(
    private val rootView: ConstraintLayout,
    val progressIndicator: CircularProgressIndicator,
    val toolbar: MaterialToolbar,
    val webView: WebView,
) : ViewBinding {
    /**
     * Declares ConstraintLayout as the return type, so callers get the concrete root without a
     * cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
