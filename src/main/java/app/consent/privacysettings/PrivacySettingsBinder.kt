/*
 * Binds the privacy settings layout. It finds the progress indicator, toolbar and web view under
 * the root view and wraps them, with the root, in the generated binding. The shared bindingFactory
 * instance is what the fragment hands to its view binding delegate.
 */
package app.consent.privacysettings

import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.lorrafen.find.word.games.R
import databinding.EbConsentPrivacySettingsFragmentBinding

/**
 * Reference to the binding's bind(View); looks up the required child views of the layout.
 */
class PrivacySettingsBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (View) -> EbConsentPrivacySettingsFragmentBinding {

    /**
     * The constructor arguments describe the bind method; invoke never reads them.
     */
    companion object {
        @JvmField
        val bindingFactory = PrivacySettingsBinder(
            1,
            EbConsentPrivacySettingsFragmentBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lorrafen/consent2/databinding/EbConsentPrivacySettingsFragmentBinding;",
            0,
        )
    }

    override fun invoke(view: View): EbConsentPrivacySettingsFragmentBinding {
        // missingId is moved forward before each lookup, so it names the first view not found. For
        // example, when the progress indicator is found but the toolbar is missing, the error
        // reports the toolbar id.
        var missingId = R.id.progress
        val progressIndicator = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.progress)
        if (progressIndicator != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                missingId = R.id.web_view
                val webView = ViewBindings.findChildViewById<WebView>(view, R.id.web_view)
                if (webView != null) {
                    // The root view must be a ConstraintLayout, or this cast fails.
                    return EbConsentPrivacySettingsFragmentBinding(
                        view as ConstraintLayout,
                        progressIndicator,
                        toolbar,
                        webView,
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // The message carries the resource name of the missing id, not its raw number.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
