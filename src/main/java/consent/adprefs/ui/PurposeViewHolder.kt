/*
 * Holds a purpose row's binding and, through its two overrides, gives ExpandableItemViewHolder the
 * row's arrow view and dropdown view.
 */
package consent.adprefs.ui

import android.view.View
import android.widget.ImageView
import databinding.PurposeItemBinding
import settings.ExpandableItemViewHolder

internal class PurposeViewHolder(
    val binding: PurposeItemBinding,
) : ExpandableItemViewHolder<PurposeItemData, AdPrefsViewModel>(binding.root) {

    override fun getArrowView(): ImageView = binding.arrow
    override fun getDropdownView(): View = binding.dropdownContent
}
