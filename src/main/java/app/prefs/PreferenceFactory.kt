package app.prefs

import android.content.SharedPreferences
import im.a_2
import im.b_2
import im.c_2
import im.g
import im.j
import im.k_2

class PreferenceFactory(val preferences: SharedPreferences) {

    /**
     * Built once per factory. Every preference created below reuses its fields.
     */
    private val preferenceStore = j(preferences)

    fun <T : Any> preference(key: String, defaultValue: T, serializer: Preference.Serializer<T>): PreferenceImpl<T> {
        // This unchecked cast holds because the serializer is only given values of the same T as
        // defaultValue.
        @Suppress("UNCHECKED_CAST")
        val holder = SerializerHolder(serializer as Preference.Serializer<Any>)
        val storage = g(preferenceStore.a, key, defaultValue, b_2(holder), preferenceStore.b)
        return PreferenceImpl(storage)
    }

    fun booleanPreference(key: String): PreferenceImpl<Boolean> {
        // The built-in preferences use false, 0 and an empty string as their default values.
        val storage = g(preferenceStore.a, key, false, a_2.a, preferenceStore.b)
        return PreferenceImpl(storage)
    }

    fun intPreference(key: String): PreferenceImpl<Int> {
        val storage = g(preferenceStore.a, key, 0, c_2.a, preferenceStore.b)
        return PreferenceImpl(storage)
    }

    fun stringPreference(key: String): PreferenceImpl<String> {
        val storage = g(preferenceStore.a, key, "", k_2.a, preferenceStore.b)
        return PreferenceImpl(storage)
    }

}
