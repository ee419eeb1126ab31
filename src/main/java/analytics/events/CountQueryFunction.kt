/*
 * Picks a behaviour from the action code fixed at construction: counting rows with immediate_event
 * = 0, setting UnityAds debug mode, naming a state code, calling g4_2, or testing for not -1. Each
 * branch casts value to the type it needs.
 */
package analytics.events

import androidx.sqlite.db.SupportSQLiteDatabase
import com.unity3d.ads.UnityAds
import com.ogury.ad.internal.d9_2
import com.ogury.ad.internal.g4_2

/**
 * Function whose behaviour is selected by [action].
 */
class CountQueryFunction(val action: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (action) {
        0 -> {
            val statement = (value as SupportSQLiteDatabase)
                .query("SELECT COUNT(*) FROM events WHERE immediate_event = 0")
            // The cursor is closed in finally even if reading fails, and an empty result yields
            // 0L.
            try {
                if (statement.moveToFirst()) {
                    statement.getLong(0)
                } else {
                    0L
                }
            } finally {
                statement.close()
            }
        }
        1 -> UnityAds.setDebugMode(value as Boolean)
        2 -> Unit
        3 -> Unit
        // Codes 0 to 5 map to names, and any other code, such as 6 or -1, gives UNKNOWN.
        4 -> when (value as Int) {
            0 -> "idle"
            1 -> "cached"
            2 -> "shown"
            3 -> "clicked"
            4 -> "completed"
            5 -> "closed"
            else -> "UNKNOWN"
        }
        5 -> g4_2.a(value as d9_2)
        else -> (value as Int) != -1
    }
}
