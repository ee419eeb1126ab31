/*
 * LifetimeValue objects are handed out over one SharedPreferences file, each typed by its default.
 * get builds a new value for a key, the named helpers only fix the default's type, and clear wipes
 * the whole file. A LifetimeValue returns its default until its key is present, and after that it
 * decodes the stored entry according to the default's runtime type.
 */
package prefs

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * Typed values kept in one SharedPreferences file, each read with its default until it is saved.
 */
class DoubleStorage(sharedPreferences: SharedPreferences, val scope: CoroutineScope) {

    /** The file the values are kept in. */
    class Preferences(val sharedPreferences: SharedPreferences)

    val preferences = Preferences(sharedPreferences)
    val prefs get() = preferences

    /**
     * Every call builds a new LifetimeValue; values for the same key share only the file, not any
     * state.
     */
    operator fun <T> get(default: T, key: String) = LifetimeValue(preferences.sharedPreferences, key, default)

    fun intValue(default: Int, key: String) = get(default, key)

    fun longValue(default: Long, key: String) = get(default, key)

    /**
     * This helper takes key first, unlike the others, and swaps the two into get's
     * default-then-key order.
     */
    fun doubleValue(key: String, default: Double) = get(default, key)

    /**
     * A null default sends every read and save down the string branch.
     */
    fun createValue(key: String) = get<String?>(null, key)

    fun getBoolean(key: String, default: Boolean) = get(default, key)

    fun getInt(default: Int, key: String) = get(default, key)

    /**
     * This clears memory at once and writes the clear to disk asynchronously through apply.
     */
    fun clear() = preferences.sharedPreferences.edit().clear().apply()
}

/**
 * One stored value; its type follows the default (a double is kept as its raw bits, null as a
 * string).
 */
class LifetimeValue<T>(private val prefs: SharedPreferences, private val key: String, private val default: T) {

    val isSaved: Boolean get() = prefs.contains(key)

    @Suppress("UNCHECKED_CAST")
    fun get(): T = if (!isSaved) default else when (default) {
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Double -> Double.fromBits(prefs.getLong(key, 0))
        is Boolean -> prefs.getBoolean(key, default)
        else -> prefs.getString(key, null)
    } as T

    /**
     * The branch follows the value's runtime type. A null goes to putString, which for
     * SharedPreferences removes the key, so isSaved becomes false again and get returns the
     * default.
     */
    fun save(editor: SharedPreferences.Editor, value: T) {
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Double -> editor.putLong(key, value.toRawBits())
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value as String?)
        }
    }

    /**
     * This only writes into the given editor, so the caller must still apply or commit it.
     */
    fun commit(editor: SharedPreferences.Editor, value: T) = save(editor, value)

    fun set(value: T) = prefs.edit().also { save(it, value) }.apply()

    fun isSet() = isSaved
}
