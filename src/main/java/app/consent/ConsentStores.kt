/*
 * Stores each consent answer as a string in the shared consent preferences and exposes it as an
 * enum, with a change stream for each store. ConsentStateStore maps the stored name back to an
 * enum constant and falls back to the unknown constant. updateState writes the name and then
 * signals stateChanges. The easy-consent, GDPR and privacy managers are such stores under their
 * own keys, and their settings classes reach further keys in the same preferences.
 */
package app.consent

import android.content.SharedPreferences
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import region.Region
import region.RegionManager

/** One stored consent setting: a key in the consent preferences. */
class ConsentSetting<T : Any>(private val prefs: SharedPreferences, private val key: String) {
    /**
     * Returns null when the key is absent.
     */
    fun get(): String? = prefs.getString(key, null)
    /**
     * Stores value.toString(). apply() writes to disk asynchronously, but the in-memory
     * preferences return the new value at once.
     */
    fun set(value: T) = prefs.edit().putString(key, value.toString()).apply()
    fun delete() = prefs.edit().remove(key).apply()
}

/** A stored consent state, UNKNOWN until one is given, and its changes. */
open class ConsentStateStore<S : Enum<S>>(prefs: SharedPreferences, key: String, private val unknown: S) {
    private val stored = ConsentSetting<String>(prefs, key)
    /**
     * A PublishSubject replays nothing, so subscribers see only changes made after they subscribe.
     * ConsentMigrator adds startWith so it also checks the current state.
     */
    private val changes = PublishSubject.create<Unit>()
    val stateChanges: Observable<Unit> = changes

    /**
     * declaringJavaClass gets the enum class from the unknown constant. For example, a stored
     * "DECLINED" in a GdprConsentState store returns DECLINED, while a missing key or a name no
     * constant has returns unknown.
     */
    fun getState(): S = unknown.declaringJavaClass.enumConstants.firstOrNull { it.name == stored.get() } ?: unknown

    /**
     * The state is written before the signal, so a subscriber that calls getState in onNext sees
     * the new state. onNext runs subscribers on the calling thread.
     */
    fun updateState(state: S) {
        stored.set(state.name)
        changes.onNext(Unit)
    }
}

enum class EasyConsentState { UNKNOWN, ACCEPTED }
enum class GdprConsentState { UNKNOWN, ACCEPTED, DECLINED }
enum class PrivacyConsentState { UNKNOWN, ACCEPTED, DECLINED }

/** A source of consent changes. */
interface ConsentSource {
    val changes: Observable<Unit>
}

/** The easy-consent (terms and privacy) answer. */
class EasyConsentManager(prefs: SharedPreferences) :
    ConsentStateStore<EasyConsentState>(prefs, "easy_consent", EasyConsentState.UNKNOWN), ConsentSource {
    /**
     * Exposes the base store's stream, so easy-consent updates made through updateState reach
     * ConsentSource subscribers.
     */
    override val changes get() = stateChanges
    /**
     * status uses the store's own key, so writing it changes what getState returns without
     * signalling stateChanges.
     */
    val settings = Settings(ConsentSetting(prefs, "easy_consent"))

    class Settings(val status: ConsentSetting<String>)
}

/** The GDPR consent for personalised ads. */
interface GdprConsent {
    fun getState(): GdprConsentState
}

/** The GDPR consent and the identifiers stored with it. */
class GdprConsentManager(prefs: SharedPreferences) :
    ConsentStateStore<GdprConsentState>(prefs, "gdpr_state", GdprConsentState.UNKNOWN), GdprConsent {
    val settings = Settings(prefs)
    val preferences = Preferences(prefs)

    /** Whether a GDPR answer is stored. */
    fun isApplied() = getState() != GdprConsentState.UNKNOWN
    /**
     * getGdprState and getConsentState both return getState() unchanged.
     */
    fun getGdprState() = getState()
    fun getConsentState() = getState()

    /** The IAB TCF consent string, under the key the TCF gives it. */
    class Preferences(private val prefs: SharedPreferences) {
        // Each call builds a new ConsentSetting over the same key, and all of them read one stored
        // value.
        fun getConsentString() = ConsentSetting<String>(prefs, "IABTCF_TCString")
    }

    class Settings(prefs: SharedPreferences) {
        /**
         * This key is the store's own, so writing it changes getState without a stateChanges
         * signal.
         */
        val state = ConsentSetting<String>(prefs, "gdpr_state")
        val timestamp = ConsentSetting<String>(prefs, "gdpr_timestamp")
        val version = ConsentSetting<String>(prefs, "gdpr_version")
        val region = ConsentSetting<String>(prefs, "gdpr_region")
        val options = ConsentSetting<String>(prefs, "gdpr_options")
        val history = ConsentSetting<String>(prefs, "gdpr_history")
        val extras = ConsentSetting<String>(prefs, "gdpr_extras")
    }
}

/** The e-privacy consent for analytics services; asked for in the EU. */
class PrivacyConsentManager(prefs: SharedPreferences, private val regionManager: RegionManager) :
    ConsentStateStore<PrivacyConsentState>(prefs, "privacy_state", PrivacyConsentState.UNKNOWN) {
    val settings = Settings(ConsentSetting(prefs, "analytics_items"), ConsentSetting(prefs, "analytics_selection"))

    class Settings(val analyticsItems: ConsentSetting<List<AnalyticsData>>, val analyticsSelection: ConsentSetting<List<AnalyticsData>>)

    /**
     * Reads the region manager on each call, so the answer follows region changes.
     */
    fun isApplicable() = regionManager.getRegion() == Region.EU

    /** An accepted answer grants every listed service. */
    fun isGranted(service: AnalyticsData) = getState() == PrivacyConsentState.ACCEPTED

    /**
     * Stores the current state again and signals stateChanges even though the state is unchanged.
     */
    fun applyChanges() = updateState(getState())
}
