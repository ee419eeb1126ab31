/*
 * Checks that AdApplicationTracker's foreground flow and isForeground follow a SessionTracker on
 * the Robolectric application. Stopping and restarting a real activity must switch it between 100
 * and 101.
 */
package ads.utils

import android.app.Activity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.SessionTracker

@RunWith(RobolectricTestRunner::class)
class AdApplicationTrackerTest {

    @Test
    fun foregroundFollowsTheSessionState() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The string gives the SessionTracker its name for this test.
        val tracker = AdApplicationTracker(app, SessionTracker(app, "ad-app-tracker-test"))
        val state = tracker.observeForeground(cached = true)
        // Each wait fails after five seconds, so a missing emission ends the test instead of
        // hanging it.
        withTimeout(5000) { state.first { it == 101 } }

        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        // Stopping the only started activity takes the app to the background, so 100 is emitted
        // and isForeground turns false.
        activity.stop()
        withTimeout(5000) { state.first { it == 100 } }
        assertEquals(false, tracker.isForeground)
        // Starting it again brings back 101 and isForeground true.
        activity.start()
        withTimeout(5000) { state.first { it == 101 } }
        assertEquals(true, tracker.isForeground)
    }
}
