package consent.adprefs.ui

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.google.android.gms.common.internal.Objects
import adprefs.Expandable
import adprefs.SettingsItem

internal data class FeatureItemData(
    override var isExpanded: Boolean = false,
    val featureData: PurposeData,
) : SettingsItem(viewType = VIEW_TYPE), Expandable {
    companion object {
        private const val VIEW_TYPE = 6
    }

    /**
     * The key uses only view type 6 and featureData.id, so isExpanded changes keep it.
     */
    override fun getItemKey(): Int {
        return Objects.hashCode(VIEW_TYPE, featureData.id)
    }
}
