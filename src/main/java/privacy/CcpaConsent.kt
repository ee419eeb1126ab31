/*
 * settings exposes applies() as a Preference, so callers can read the value or observe it; update
 * takes no arguments.
 */
package privacy

import app.prefs.Preference

/** The CCPA consent that MraidFunction1 kind 2 sets for a region; nothing in the first commit builds one. */
interface CcpaConsent {
    val settings: Settings

    fun update()

    interface Settings {
        /** Whether the CCPA applies (only in US_CA). */
        fun applies(): Preference<Boolean>
    }
}
