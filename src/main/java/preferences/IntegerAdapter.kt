/*
 * Int values are stored with putInt. The adapter's own default is 0, but get returns whatever
 * default the caller passes when the key is absent.
 */
package preferences

import android.content.SharedPreferences

object IntegerAdapter : PreferenceAdapter<Int> {
    override val defaultValue = 0

    override fun get(key: String, preferences: SharedPreferences, defaultValue: Int): Int =
        preferences.getInt(key, defaultValue)

    override fun set(key: String, value: Int, editor: SharedPreferences.Editor) {
        editor.putInt(key, value)
    }
}
