/*
 * Holds the data of a stored consent snapshot, tells from the device locale whether the user's
 * country is an EU member state, and tells whether the consent preferences hold an install time
 * other than the package's own. RestoreTracker reads the stored install time, then overwrites it
 * with the current one. So only the first tracker built over those preferences after a mismatch
 * reports it.
 */
package app.consent

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

/** A snapshot of the stored consent, as the merged lambda app.reporting.ForceKillReporter kind 4 makes it. */
data class ConsentInfo(
    val isEuUser: Boolean,
    val regionCode: region.Region,
    val isGdprApplied: Boolean,
    val isGdprConsentGranted: GdprConsentState,
    val tcfString: String?,
    val gdprApplies: Boolean,
    val adsPartnerListState: region.RegionState,
    val adsPartnerListStateStored: String?,
    val vendorListEtag: String?,
    val adsPartnerListEtag: String?,
    val appliedVendorList: Map<String, Boolean>,
    val currentVendorList: String?,
    val isRestored: Boolean,
)

/** Whether the device's country (its locale's) is an EU member state. */
class DeviceInfo {
    /**
     * Checked against the current default locale on each call, so a locale change shows in the
     * next answer.
     */
    fun isEuUser() = Locale.getDefault().country in EU_COUNTRIES

    private companion object {
        val EU_COUNTRIES = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "GR", "DE", "HU", "IE", "IT", "LV", "LT", "LU",
            "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
        )
    }
}

/** Whether the consent preferences came back from a backup onto a new install (its install time differs). */
class RestoreTracker(context: Context, prefs: SharedPreferences) {
    private val installTime = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    /**
     * With no stored value the default is the current install time, so a first run reads as not
     * restored. This read must come before init overwrites the key, and declaration order makes it
     * do so.
     */
    private val restored = prefs.getLong("install_time", installTime) != installTime

    init {
        prefs.edit().putLong("install_time", installTime).apply()
    }

    fun isRestored() = restored
}
