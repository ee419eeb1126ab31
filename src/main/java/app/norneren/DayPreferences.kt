package app.norneren

import android.content.Context
import app.storage.SharedPreferencesProvider

/**
 * SharedPreferences for NorneRen.
 */
internal class DayPreferences(context: Context) {

    /**
     * Every NorneRen instance reads this file name; changing it loses the stored first-open date
     * and start flag.
     */
    val prefs = SharedPreferencesProvider.get(context, "com.lorrafen.day.SETTINGS")
}
