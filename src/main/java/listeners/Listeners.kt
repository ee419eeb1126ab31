/*
 * Binds the ad-preferences rows to AdPrefsViewModel: taps toggle a row's expansion, and switches
 * set the consent of a purpose or of a whole group.
 */
package listeners

import android.view.View
import android.widget.CompoundButton
import consent.adprefs.ui.AdPrefsViewModel
import consent.adprefs.ui.PurposeGroupItemData
import consent.adprefs.ui.PurposeItemData

/** Kind 1: a purpose row's tap opens or closes it. */
class ExpandClickListener(private val viewModel: AdPrefsViewModel, private val item: Any, @Suppress("UNUSED_PARAMETER") kind: Int) :
    View.OnClickListener {
    /**
     * The info and group-expand listeners are aliases of this class, so each of those taps only
     * toggles the item's expansion. An item that is not Expandable throws ClassCastException.
     */
    override fun onClick(v: View?) = viewModel.toggleExpanded(item as settings.Expandable)
}

typealias InfoClickListener = ExpandClickListener
typealias GroupExpandClickListener = ExpandClickListener

/** Kind 1: a purpose's consent toggle. */
class SelectionChangeListener(private val viewModel: AdPrefsViewModel, private val item: Any, @Suppress("UNUSED_PARAMETER") kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    /**
     * An item that is not PurposeItemData throws ClassCastException on the first toggle.
     */
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) =
        viewModel.setPurposeConsent(item as PurposeItemData, checked)
}

/** Kind 1: a purpose group's toggle sets each of its purposes. */
class GroupSelectionChangeListener(private val viewModel: AdPrefsViewModel, private val item: Any, @Suppress("UNUSED_PARAMETER") kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        val group = item as PurposeGroupItemData
        group.selected = checked
        // The group's own flag is set first. Only PurposeItemData entries get the new consent;
        // other entries are skipped.
        group.purposes.filterIsInstance<PurposeItemData>().forEach { viewModel.setPurposeConsent(it, checked) }
    }
}
