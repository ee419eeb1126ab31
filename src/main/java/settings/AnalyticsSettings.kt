/*
 * Wraps the analytics preferences file and exposes two stored strings as properties. Each property
 * reads on every get and writes on every set.
 */
package settings

import android.content.Context
import android.content.SharedPreferences

/** The analytics module's stored settings; [eventInfoConfig] is the last event config csv applied. */
class AnalyticsSettings(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("com.lorrafen.analytics.SETTINGS", Context.MODE_PRIVATE)

    /**
     * Reads null until it is first set. apply saves in the background, and the new value can be
     * read at once.
     */
    var eventInfoConfig: String?
        get() = preferences.getString("event_info_config", null)
        set(value) = preferences.edit().putString("event_info_config", value).apply()

    /** The app version the analytics setup last saw. */
    var lastAppVersion: String?
        get() = preferences.getString("last_app_version", null)
        set(value) = preferences.edit().putString("last_app_version", value).apply()
}
