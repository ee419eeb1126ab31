/*
 * Spaces interstitials by comparing the stored time of the last show with the configured interval.
 */
package interstitiallimits

import counters.AdsCounterStorage

/** The shortest time between two interstitials, in seconds (0: no limit). */
data class FrequencyConfig(val intervalSeconds: Long = 0)

/** Keeps interstitials at least the configured interval apart; the last show time is stored. */
class FrequencyLimiter(private val config: FrequencyConfig, private val storage: AdsCounterStorage) {

    /** Ms left before the next show may happen; 0 when it may happen now. */
    fun remainingMillis(now: Long): Long {
        // A stored 0 is taken as no earlier show, so there is no wait.
        val last = storage.get(KEY)
        if (last == 0L) return 0L
        // Example: last 10_000, interval 30 s and now 25_000 give 15_000; at now 50_000 the
        // negative result is clamped to 0.
        return (last + config.intervalSeconds * 1000 - now).coerceAtLeast(0L)
    }

    fun record(now: Long) = storage.put(KEY, now)

    private companion object {
        const val KEY = "interstitial_last_show"
    }
}
