/*
 * Counts whole days elapsed since a stored first-open timestamp and publishes the count through a
 * StateFlow. Construction first seeds SharedPreferences on the first run that finds no flag, then
 * computes the starting day. It then launches a coroutine in the app scope that sleeps until the
 * next 24-hour boundary measured from the first-open time and republishes the day. Day boundaries
 * follow the first-open moment, not calendar midnight.
 */
package app.norneren

import android.content.Context
import androidx.core.content.edit
import app.log.LifecycleLog
import coroutine.AppScopes
import kotlinx.coroutines.Job
import session.SessionTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import java.util.logging.Level

/**
 * [NorneRen] implementation.
 * 1) Tracks current day (since first start).
 */
internal class NorneRenImpl(
    context: Context,
    config: SessionTracker
) : NorneRen {

    private val preferences = DayPreferences(context)

    /**
     * Declared before the init block, so this initializer writes any missing keys before tracking
     * starts and before isFromFirstStart can read them.
     */
    private val dayState: MutableStateFlow<Int> = run {
        preferences.prefs.apply {
            if (!contains("from_first_start")) {
                // Runs only when no flag is stored: a session count of 0 or 1 marks tracking as
                // starting with the first launch.
                val isFromFirstStart = config.getSession().count <= 1
                edit {
                    putBoolean("from_first_start", isFromFirstStart)
                }

                val firstOpen = System.currentTimeMillis()
                edit {
                    putLong("first_open_date", firstOpen)
                }
            }
        }

        val firstOpenDate = preferences.prefs.getLong("first_open_date", 0L)
        val millisSinceFirstOpen = System.currentTimeMillis() - firstOpenDate
        // toDays truncates, so 30 hours elapsed gives day 1; a zero or negative difference, such
        // as after a clock set back, yields day 0.
        val daysSinceFirstOpen = if (millisSinceFirstOpen > 0) {
            TimeUnit.MILLISECONDS.toDays(millisSinceFirstOpen).toInt()
        } else {
            INITIAL_DAY
        }
        MutableStateFlow(daysSinceFirstOpen)
    }

    override val dayFlow: StateFlow<Int>
        get() = dayState.asStateFlow()

    private var trackingJob: Job? = null

    init {
        if (LifecycleLog.log.isEnabled) {
            LifecycleLog.log.logger.log(Level.INFO, "$TAG Start day tracking. Current day: ${dayState.value}")
        }

        // Start observing day change
        trackingJob?.cancel()
        trackingJob = AppScopes.scope.launch {
            while (isActive) {
                // Time left until the next whole day since first open: at 30 hours elapsed, 30h %
                // 24h = 6h, so the loop waits 18 hours.
                val delayUntilNewDay = DAY_MILLIS -
                    (System.currentTimeMillis() - preferences.prefs.getLong("first_open_date", 0L)) % DAY_MILLIS
                if (delayUntilNewDay > 0) {
                    if (LifecycleLog.log.isEnabled) {
                        LifecycleLog.log.logger.log(
                            Level.CONFIG,
                            "$TAG Delay until new day: ${TimeUnit.MILLISECONDS.toMinutes(delayUntilNewDay)}"
                        )
                    }
                    delay(delayUntilNewDay)
                }

                val firstOpenDate = preferences.prefs.getLong("first_open_date", 0L)
                val millisSinceFirstOpen = System.currentTimeMillis() - firstOpenDate
                val daysSinceFirstOpen = if (millisSinceFirstOpen > 0) {
                    TimeUnit.MILLISECONDS.toDays(millisSinceFirstOpen).toInt()
                } else {
                    INITIAL_DAY
                }

                if (LifecycleLog.log.isEnabled) {
                    LifecycleLog.log.logger.log(Level.CONFIG, "$TAG New day: $daysSinceFirstOpen")
                }
                // StateFlow drops a value equal to the current one, so collectors see only changed
                // days.
                dayState.value = daysSinceFirstOpen
            }
        }
    }

    override val day: Int
        get() = dayState.value

    override fun isFromFirstStart(): Boolean =
        preferences.prefs.getBoolean("from_first_start", false)

    companion object {
        private const val TAG = "[NorneRen]"

        private const val INITIAL_DAY = 0
        private val DAY_MILLIS = TimeUnit.DAYS.toMillis(1)
    }
}
