/*
 * Wraps one preferences file with a factory for typed settings. Keys are the setting names,
 * unchanged.
 */
package settings

import android.content.SharedPreferences
import app.prefs.PreferenceFactory

/**
 * The typed settings of one preferences file, each under its own key.
 */
class SettingsStore(val preferences: SharedPreferences) {

    /** Makes the settings' preferences. */
    class Store(private val factory: PreferenceFactory) {
        fun getBoolean(key: String) = factory.booleanPreference(key)
    }

    /**
     * The store's factory reads and writes the same preferences file.
     */
    val store = Store(PreferenceFactory(preferences))

    fun keyFor(name: String): String = name
}
