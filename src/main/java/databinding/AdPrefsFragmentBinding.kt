/*
 * Holds view bindings for the ad-preferences screen and its footers. Each one holds views passed
 * in through its constructor and returns its root from getRoot. None of these classes inflates or
 * finds views itself, so the caller must supply every view.
 */
package databinding

import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator

/** View binding of layout eb_consent_ad_prefs_fragment. */
class AdPrefsFragmentBinding(
    private val rootView: ConstraintLayout,
    val footer: AdPrefsFooterBinding,
    val purposesList: RecyclerView,
    val progress: CircularProgressIndicator,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    /**
     * Returns the root layout given at construction. The footer binding is held separately, in
     * footer.
     */
    override fun getRoot() = rootView
}

/** View binding of the ad-preferences screen's footer (its cancel and save buttons). */
class AdPrefsFooterBinding(private val rootView: ConstraintLayout, val cancelButton: View, val saveButton: View) : ViewBinding {
    /**
     * Returns the footer's own root, which is a different view from the fragment binding's root.
     */
    override fun getRoot() = rootView
}

/** View binding of layout eb_consent_ad_prefs_footer, the list's last row. */
class EbConsentAdPrefsFooterBinding(private val rootView: ConstraintLayout, val button: CardView) : ViewBinding {
    override fun getRoot() = rootView
}
