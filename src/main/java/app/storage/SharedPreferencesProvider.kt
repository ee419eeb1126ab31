/*
 * Opens the app's private SharedPreferences file with the given name; Android returns the same
 * instance for the same name.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's private SharedPreferences by file name.
 */
object SharedPreferencesProvider {
    fun get(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
