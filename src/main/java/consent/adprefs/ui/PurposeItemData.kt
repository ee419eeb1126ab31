/*
 * Holds one purpose row's state: the expand and selection flags, the legInt flags and the purpose
 * data. Its item key combines view type 3 with the purpose id.
 */
package consent.adprefs.ui

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.google.android.gms.common.internal.Objects
import settings.Expandable
import settings.SettingsItem

internal data class PurposeItemData(
    override var isExpanded: Boolean,
    var isSelected: Boolean,
    val legIntAvailable: Boolean,
    var legIntSelected: Boolean,
    val purposeData: PurposeData,
) : SettingsItem(3), Expandable {

    override fun getItemKey(): Int = Objects.hashCode(3, purposeData.id)

    val selected get() = isSelected
}
