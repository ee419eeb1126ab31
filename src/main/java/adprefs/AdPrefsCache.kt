/*
 * Keeps the ad-preferences screen's pending purpose and legitimate-interest choices in memory over
 * the consent preferences. Reads prefer a pending choice, then the stored flag, then a default,
 * and commit writes the pending choices back. The same preferences supply the analytics selection,
 * the vendor ids and the stored flags.
 */
package adprefs

import android.content.SharedPreferences
import app.consent.GdprConsentManager
import app.consent.GdprConsentState
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData

typealias SettingsItem = settings.SettingsItem
typealias Expandable = settings.Expandable

/**
 * The ad-preferences choices while the screen is open: each purpose's consent and legitimate
 * interest, read from and saved to the consent preferences ("purpose_<id>", "legint_<id>"); a
 * purpose never set is consented once the ads consent is accepted. Firebase analytics rests on
 * purpose 1 (storing and reading information on the device).
 */
class AdPrefsCache(private val prefs: SharedPreferences) {
    var purposeIds: Set<Int> = emptySet()
    private val consents = HashMap<Int, Boolean>()
    private val legInts = HashMap<Int, Boolean>()
    var isChanged = false
        private set

    fun consentState() = this

    /**
     * For example, purpose 3 left untouched on screen and never stored reads true only while the
     * ads consent state is ACCEPTED.
     */
    fun isConsented(id: Int) = consents[id] ?: stored("purpose_$id") ?: (GdprConsentManager(prefs).getState() == GdprConsentState.ACCEPTED)
    fun setConsent(id: Int, value: Boolean) { consents[id] = value }
    /**
     * A legitimate interest that was never stored counts as accepted.
     */
    fun isLegIntAccepted(id: Int) = legInts[id] ?: prefs.getBoolean("legint_$id", true)
    fun setLegInt(id: Int, value: Boolean) { legInts[id] = value }
    fun setChanged(changed: Boolean) { isChanged = changed }

    /** The stored analytics consent (the services selected); null before any was stored. */
    val consentMap: Map<AnalyticsData, Boolean>?
        get() = prefs.getString("analytics_selection", null)?.let { selection ->
            AnalyticsData.analyticsList.associateWith { it.name in selection }
        }

    /** The analytics consent as the screen now has it. */
    fun currentValues(): Map<AnalyticsData, Boolean> = mapOf(AnalyticsData.FIREBASE to isConsented(1))

    /** The stored consent of each purpose. */
    fun storedConsents(): Map<Int, Boolean> = prefs.all.filterKeys { it.startsWith("purpose_") }
        .map { (key, value) -> key.removePrefix("purpose_").toInt() to (value as Boolean) }.toMap()

    /**
     * Gives null for a key never written, so isConsented falls through to the consent state; a
     * written flag, even false, wins.
     */
    private fun stored(key: String) = if (prefs.contains(key)) prefs.getBoolean(key, false) else null

    /**
     * A missing set gives an empty result; an entry that is not a number throws.
     */
    fun vendorIds(): Set<Int> = prefs.getStringSet("vendors", emptySet())!!.map { it.toInt() }.toSet()
    /**
     * Entries of other types are left out.
     */
    fun storedValues(): Map<String, Boolean> = prefs.all.filterValues { it is Boolean }.mapValues { it.value as Boolean }

    /** Stores the choices. */
    fun commit() {
        // Writes only the choices made on screen, through apply, which saves in the background.
        // The pending maps stay filled afterwards.
        prefs.edit().apply {
            consents.forEach { (id, value) -> putBoolean("purpose_$id", value) }
            legInts.forEach { (id, value) -> putBoolean("legint_$id", value) }
        }.apply()
        isChanged = false
    }
}
