/*
 * Checks that MetricsRepository counters keep a value that survives the session and values that
 * reset when the SessionTracker reports the app leaving the foreground, and that the lasting count
 * is written to preferences.
 */
package metrics

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.SessionTracker
import values.DoubleValue

@RunWith(RobolectricTestRunner::class)
class MetricsRepositoryTest {

    @Test
    fun countsAreKeptLifetimeAndPerSessionAndTheSessionResetsOnStop() {
        val app = RuntimeEnvironment.getApplication()
        val tracker = SessionTracker(app)
        val repository = MetricsRepository(app, tracker, tracker.relay)
        // setup moves the activity to resumed, so the tracker sees a running session.
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        // The repository first takes the running session's start (its current state), on another thread.
        Thread.sleep(300)
        repository.interImpression.increment()
        repository.interImpression.increment()
        repository.bannerRevenue.add(0.5)
        // After two increments all three fields are 2. The first survives the stop below while the
        // other two reset, as MetricData(2, 0, 0) shows.
        assertEquals(MetricData(2, 2, 2), repository.interImpression.getMetric())
        assertEquals(DoubleValue(0.5), repository.bannerRevenue.getMetric().session)
        // The lasting count is persisted under int_imp.
        assertEquals(2, app.getSharedPreferences("com.lorrafen.ads.METRICS", 0).getInt("int_imp", 0))

        // The app leaves the foreground: the session stops (104) and its values start again.
        activity.stop()
        // The reset arrives asynchronously, so it polls every 10 ms for up to 5 s.
        val deadline = System.currentTimeMillis() + 5000
        val stopped = MetricData(2, 0, 0)
        while (repository.interImpression.getMetric() != stopped && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(stopped, repository.interImpression.getMetric())
    }
}
