/*
 * Builds PreferenceImpl wrappers over RxSharedPreferences entries backed by the given
 * SharedPreferences. Boolean, int and string entries default to false, 0 and an empty string.
 * Custom types go through a SerializerHolder that adapts the app's Serializer to the library
 * converter.
 */
package app.prefs

import android.content.SharedPreferences
import com.f2prateek.rx.preferences2.RxSharedPreferences

class PreferenceFactory(val preferences: SharedPreferences) {

    private val preferenceStore = RxSharedPreferences.create(preferences)

    fun <T : Any> preference(key: String, defaultValue: T, serializer: Preference.Serializer<T>): PreferenceImpl<T> {
        // The serializer is widened to Any so one holder class serves every T; the returned entry
        // is cast back to T.
        @Suppress("UNCHECKED_CAST")
        val holder = SerializerHolder(serializer as Preference.Serializer<Any>)
        val storage = preferenceStore.getObject(key, defaultValue, holder)
        return PreferenceImpl(storage as com.f2prateek.rx.preferences2.Preference<T>)
    }

    fun booleanPreference(key: String): PreferenceImpl<Boolean> {
        val storage = preferenceStore.getBoolean(key, false)
        return PreferenceImpl(storage)
    }

    fun intPreference(key: String): PreferenceImpl<Int> {
        val storage = preferenceStore.getInteger(key, 0)
        return PreferenceImpl(storage)
    }

    fun stringPreference(key: String): PreferenceImpl<String> {
        val storage = preferenceStore.getString(key, "")
        return PreferenceImpl(storage)
    }

}
