/*
 * Wraps the preferences in a PreferenceFactory and exposes the "euid" string preference built from
 * it.
 */
package storage

import android.content.SharedPreferences
import app.prefs.PreferenceFactory

/** The stored EUID; "" until one is set. */
class EuidSettings(preferences: SharedPreferences) {
    val euid = PreferenceFactory(preferences).stringPreference("euid")
}
