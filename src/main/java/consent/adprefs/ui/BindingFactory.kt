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
 * Builds the fragment binding and throws NullPointerException naming the first required view that
 * is missing.
 */
internal object BindingFactory : Function1<View, AdPrefsFragmentBinding> {
    override fun invoke(view: View): AdPrefsFragmentBinding {
        // i holds the id of the current lookup in the root. footerId does the same for lookups
        // inside the footer.
        var i = R.id.footer
        val footer = ViewBindings.findChildViewById<View>(view, i)
        if (footer != null) {
            var footerId = R.id.cancel_button
            // The buttons are looked up inside the footer, not the whole root.
            val cancelButton = ViewBindings.findChildViewById<View>(footer, R.id.cancel_button)
            if (cancelButton != null) {
                footerId = R.id.save_button
                val saveButton = ViewBindings.findChildViewById<View>(footer, R.id.save_button)
                if (saveButton != null) {
                    // The footer must be a ConstraintLayout, or this cast throws.
                    val footerBinding = AdPrefsFooterBinding(footer as ConstraintLayout, cancelButton, saveButton)
                    i = R.id.purposes_list
                    val purposes_list = ViewBindings.findChildViewById<RecyclerView>(view, i)
                    if (purposes_list != null) {
                        i = R.id.progress
                        val progress = ViewBindings.findChildViewById<CircularProgressIndicator>(view, i)
                        if (progress != null) {
                            i = R.id.purposes_list_guideline
                            val guideline = ViewBindings.findChildViewById<Guideline>(view, i)
                            // The guideline must exist but is not kept in the binding.
                            if (guideline != null) {
                                i = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, i)
                                if (toolbar != null) {
                                    return AdPrefsFragmentBinding(
                                        view as ConstraintLayout,
                                        footerBinding,
                                        purposes_list,
                                        progress,
                                        toolbar
                                    )
                                }
                            }
                        }
                    }
                    // Footer and buttons were found, but a later root view is missing. i names it.
                    val resourceName = view.resources.getResourceName(i)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                }
            }
            // Footer found, but one of its buttons is missing.
            val resourceName = footer.resources.getResourceName(footerId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // The footer itself is missing, so i is still R.id.footer.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
