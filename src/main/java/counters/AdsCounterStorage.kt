/*
 * Persists named long counters in a private preferences file. A key never written reads as 0, and
 * put applies its write asynchronously.
 */
package counters

import android.content.Context

/** The ad limiters' counters, kept across starts. */
class AdsCounterStorage(context: Context) {
    private val prefs = context.getSharedPreferences("com.lorrafen.ads.counters", Context.MODE_PRIVATE)

    fun get(key: String): Long = prefs.getLong(key, 0L)

    fun put(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
}
