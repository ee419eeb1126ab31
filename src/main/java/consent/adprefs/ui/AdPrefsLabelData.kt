/*
 * Settings row of view type 2 holding one string resource id.
 */
package consent.adprefs.ui

import androidx.annotation.StringRes
import com.google.android.gms.common.internal.Objects
import adprefs.SettingsItem

internal data class AdPrefsLabelData(
    @StringRes val labelResId: Int,
) : SettingsItem(VIEW_TYPE) {
    companion object {
        private const val VIEW_TYPE = 2
    }

    /**
     * Any two labels with the same labelResId get the same key.
     */
    override fun getItemKey(): Int {
        return Objects.hashCode(VIEW_TYPE, labelResId)
    }
}
