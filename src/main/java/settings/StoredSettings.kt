/*
 * Stores a setting as text under a key. A codec names the key in a store, and the setting
 * serializes on write and deserializes on read.
 */
package settings

import android.content.SharedPreferences
import app.prefs.Preference

/** Where a setting is kept: [key] in [preferences]. */
class SettingSource(val preferences: SharedPreferences, val key: String)

/** A setting kept as the text its serializer makes; null until it is set. */
open class Setting<T : Any>(private val source: SettingSource, private val serializer: Preference.Serializer<Any>) {
    /**
     * An absent key gives null. The cast is unchecked, so the serializer must give back a T.
     */
    @Suppress("UNCHECKED_CAST")
    fun get(): T? = source.preferences.getString(source.key, null)?.let { serializer.deserialize(it) as T }

    /**
     * apply writes in the background.
     */
    fun set(value: T) = source.preferences.edit().putString(source.key, serializer.serialize(value)).apply()
}

/** How a setting is named in a settings store. */
class SettingCodec(private val name: String) {
    fun keyIn(store: SettingsStore) = store.keyFor(name)
}

/** A setting of a settings store. */
open class SerializedSetting<T : Any>(store: SettingsStore, codec: SettingCodec, serializer: Preference.Serializer<Any>) :
    Setting<T>(SettingSource(store.preferences, codec.keyIn(store)), serializer)
