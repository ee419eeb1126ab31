/*
 * Checks that NorneRenImpl counts days from the first open stored in its preferences. A new
 * install is on day 0, and a first-open date moved 50 hours into the past puts a new tracker on
 * day 2.
 */
package app.norneren

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.SessionTracker

@RunWith(RobolectricTestRunner::class)
class NorneRenTest {

    @Test
    fun dayCountsFromTheFirstOpen() {
        val app = RuntimeEnvironment.getApplication()
        val tracker = NorneRenImpl(app, SessionTracker(app))
        // A fresh install counts as started from the first start and is on day 0.
        assertTrue(tracker.isFromFirstStart())
        assertEquals(0, tracker.day)

        // 50 hours after the first open it is day 2.
        val prefs = app.getSharedPreferences("com.lorrafen.day.SETTINGS", 0)
        prefs.edit().putLong("first_open_date", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(50)).commit()
        // A new tracker is built after the write, so it starts from the backdated date. Only whole
        // days count: 50 hours is two days and two hours, so the day is 2.
        val later = NorneRenImpl(app, SessionTracker(app))
        assertEquals(2, later.day)
        // dayFlow holds the same value as day.
        assertEquals(2, later.dayFlow.value)
    }
}
