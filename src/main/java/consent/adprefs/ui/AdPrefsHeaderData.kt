/*
 * Settings row of view type 1; state reads the nullable isSelected flag.
 */
package consent.adprefs.ui

import adprefs.SettingsItem

internal data class AdPrefsHeaderData(
    var isSelected: Boolean? = null
) : SettingsItem(VIEW_TYPE) {
    val state get() = isSelected

    companion object {
        private const val VIEW_TYPE = 1
    }
}
