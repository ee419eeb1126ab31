/*
 * Keeps a per-name count together with the day it was written, as yyyyMMdd in the default time
 * zone. A count from another day reads as 0 without any write; for example, 2 written yesterday
 * reads 0 today, and setting 1 stores 1 stamped today. The last ANR time uses its own key, which
 * is not tied to the day.
 */
package app.anr

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A count kept for the current day only, in preferences; written at once, as the process may die. */
class DailyEventCounter(context: Context, private val name: String) {
    private val prefs = context.getSharedPreferences("com.lorrafen.anr.COUNTERS", Context.MODE_PRIVATE)

    private fun today() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    var count: Int
        get() = if (prefs.getString("${name}_day", null) == today()) prefs.getInt(name, 0) else 0
        set(value) {
            prefs.edit().putString("${name}_day", today()).putInt(name, value).commit()
        }

    fun saveLastAnrTime(timeMs: Long) = prefs.edit().putLong("${name}_last_time", timeMs).commit()
}
