/*
 * One key is tied to one adapter. get reads through the adapter every time, set writes through it
 * and applies the change, and observe emits the current value first and then again after every
 * later change of the key.
 */
package preferences

import android.content.SharedPreferences
import app.prefs.Preference
import io.reactivex.Observable

/**
 * One value in SharedPreferences, [defaultValue] until one is stored; observe() gives it now and
 * after each change of its key.
 */
class RealPreference<T : Any>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val adapter: PreferenceAdapter<T>,
    private val keyChanges: Observable<String>,
    private val defaultValue: T = adapter.defaultValue,
) : Preference<T> {

    override fun get(): T = adapter.get(key, preferences, defaultValue)

    override fun set(value: T) {
        // apply updates memory at once and writes to disk later, so a get right after set already
        // sees the new value.
        preferences.edit().also { adapter.set(key, value, it) }.apply()
    }

    override fun observe(): Observable<T> =
        keyChanges.filter { it == key }.startWith(key).map { get() }
}

