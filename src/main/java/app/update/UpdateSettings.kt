/*
 * Keeps one integer preference, update_showed, in its own SharedPreferences file, wired once at
 * construction through a PreferenceFactory.
 */
package app.update

import android.content.Context
import app.prefs.PreferenceImpl
import store.IntegerAdapter
import store.PreferenceEntry
import store.PreferenceFactory
import utils.sharedPreferences

internal class UpdateSettings(context: Context) {

    val updateShowed: PreferenceImpl<Int>

    init {
        val factory = PreferenceFactory(sharedPreferences(context, SHARED_PREF))
        // The entry defaults to 0 until written and shares the factory's keyChanges source.
        updateShowed = PreferenceImpl(
            PreferenceEntry(factory.preferences, "update_showed", 0, IntegerAdapter, factory.keyChanges)
        )
    }

    companion object {
        private const val SHARED_PREF = "com.lorrafen.appupdate.APP_UPDATE_SETTINGS"
    }
}
