/*
 * Each value type has one adapter: get reads through SharedPreferences, while set only writes into
 * an editor, so the caller decides when to apply.
 */
package preferences

import android.content.SharedPreferences

/**
 * Reads and writes one type of value in SharedPreferences; [defaultValue] stands for none stored.
 */
interface PreferenceAdapter<T> {
    val defaultValue: T
    fun get(key: String, preferences: SharedPreferences, defaultValue: T): T
    fun set(key: String, value: T, editor: SharedPreferences.Editor)
}
