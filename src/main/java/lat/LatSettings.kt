/*
 * Exposes the stored boolean preference whose key the store builds from "isLatEnabled"; each read
 * fetches it anew.
 */
package lat

import app.prefs.PreferenceImpl
import settings.SettingsStore

internal class LatSettings(val storage: SettingsStore) {

    val latEnabledSetting: PreferenceImpl<Boolean>
        get() = storage.store.getBoolean(storage.keyFor("isLatEnabled"))
}
