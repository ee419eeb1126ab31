/*
 * Expandable special-purpose row of view type 5 pairing a title and description with its
 * PurposeData.
 */
package consent.adprefs.ui

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.google.android.gms.common.internal.Objects
import adprefs.Expandable
import adprefs.SettingsItem

internal data class SpecialPurposeItemData(
    override var isExpanded: Boolean = false,
    val id: Int,
    val title: String,
    val description: String,
    val specialPurposeData: PurposeData
) : SettingsItem(VIEW_TYPE), Expandable {
    /**
     * The key uses the row's own id, not specialPurposeData, and ignores isExpanded.
     */
    override fun getItemKey(): Int {
        return Objects.hashCode(VIEW_TYPE, id)
    }

    private companion object {
        const val VIEW_TYPE = 5
    }
}
