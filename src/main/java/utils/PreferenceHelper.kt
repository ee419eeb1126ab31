/*
 * Opens a named SharedPreferences file in private mode for the app.
 */
package utils

import android.content.Context
import android.content.SharedPreferences

object PreferenceHelper {
    fun getPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
