/*
 * Builds AdPrefsFragmentBinding from the inflated root by looking up the footer, its cancel and
 * save buttons, the list, the progress indicator, the guideline and the toolbar, in that order.
 * The first view not found stops the chain with a NullPointerException naming its resource. The
 * guideline is checked for presence only and is not stored in the binding.
 */
package consent.adprefs.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorrafen.find.word.games.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import databinding.AdPrefsFooterBinding
import databinding.AdPrefsFragmentBinding

/**
 * As a single shared object, it serves as the view-to-binding function for
 * FragmentViewBindingDelegate.
 */
internal object BindingFactory : Function1<View, AdPrefsFragmentBinding> {
    override fun invoke(view: View): AdPrefsFragmentBinding {
        // missingId holds the id of the current lookup in the root. footerMissingId does the same
        // for lookups inside the footer.
        var missingId = R.id.footer
        // findChildViewById searches below view, not view itself.
        val footer = ViewBindings.findChildViewById<View>(view, missingId)
        if (footer != null) {
            var footerMissingId = R.id.cancel_button
            val cancelButton = ViewBindings.findChildViewById<View>(footer, R.id.cancel_button)
            if (cancelButton != null) {
                footerMissingId = R.id.save_button
                val saveButton = ViewBindings.findChildViewById<View>(footer, R.id.save_button)
                if (saveButton != null) {
                    // The footer must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    val footerBinding = AdPrefsFooterBinding(footer as ConstraintLayout, cancelButton, saveButton)
                    missingId = R.id.purposes_list
                    val purposesList = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                    if (purposesList != null) {
                        missingId = R.id.progress
                        val progress = ViewBindings.findChildViewById<CircularProgressIndicator>(view, missingId)
                        if (progress != null) {
                            missingId = R.id.purposes_list_guideline
                            // The guideline is only required to exist; it is not passed to the
                            // binding.
                            val guideline = ViewBindings.findChildViewById<Guideline>(view, missingId)
                            if (guideline != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, missingId)
                                if (toolbar != null) {
                                    // The root view must be a ConstraintLayout.
                                    return AdPrefsFragmentBinding(
                                        view as ConstraintLayout,
                                        footerBinding,
                                        purposesList,
                                        progress,
                                        toolbar
                                    )
                                }
                            }
                        }
                    }
                    // Footer and buttons were found, but a later root view is missing. missingId names it.
                    val resourceName = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                }
            }
            // The footer exists but one button is missing. For example, if cancel is found and
            // save is not, footerMissingId is save_button and the message names it.
            val resourceName = footer.resources.getResourceName(footerMissingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // The footer itself is missing, so missingId is still R.id.footer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
