/*
 * Expandable group row of view type 4 holding its purposes and a nullable selection.
 */
package consent.adprefs.ui

import com.google.android.gms.common.internal.Objects
import adprefs.Expandable
import adprefs.SettingsItem

internal data class PurposeGroupItemData(
    override var isExpanded: Boolean,
    var isSelected: Boolean?,
    val id: Int,
    val title: String,
    val description: String,
    val purposes: ArrayList<PurposeItemData>

) : SettingsItem(viewType = VIEW_TYPE), Expandable {
    var selected: Boolean?
        @JvmName("getSelectedState") get() = isSelected
        /**
         * JvmName avoids a JVM clash, since isSelected already compiles to setSelected, which this
         * setter would otherwise also produce.
         */
        @JvmName("setSelectedState") set(value) { isSelected = value }
    companion object {
        private const val VIEW_TYPE = 4
    }

    override fun getItemKey(): Int {
        return Objects.hashCode(VIEW_TYPE, id)
    }
}
