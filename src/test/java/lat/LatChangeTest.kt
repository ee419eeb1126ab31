/*
 * Checks that a fresh start whose limited ad tracking fetch answers yes records a
 * gdpr_lat_state_changed event, whichever side of a race wins. In one case the fetch lands before
 * the watcher subscribes to ConsentManagerProvider.lat.state; in the other it lands after. Each
 * ordering is forced by blocking one side on a CountDownLatch: Dispatchers.Default workers in the
 * first test, Rx io tasks in the second. The latch is released only once the other side's progress
 * is confirmed. A third test checks that the fetched answer is also kept in LatSettings.
 */
package lat

import analytics.Analytics
import android.net.Uri
import android.os.Looper
import app.consent.ConsentManagerProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import settings.SettingsStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LatChangeTest {

    /** A fresh start (nothing stored) whose fetch answers limited ad tracking reports the change, [held] until [release]. */
    private fun aFreshStartReportsTheFetchedChange(held: () -> Unit, release: () -> Unit) {
        // Cleared so the start sets a new Analytics instance, which is read back below with !!.
        Analytics.instance = null
        held()
        // Querying this content URI triggers the start; the cursor is ignored.
        RuntimeEnvironment.getApplication().contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        release()
        val analytics = Analytics.instance!!
        // Runs on Rx's io scheduler on every call. In the io-gated test that scheduler is free
        // only after release, which is why every read follows release().
        val stored = { Single.fromCallable { analytics.events.getBatch(1000) }.subscribeOn(Schedulers.io()).blockingGet() }
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper so posted work
        // runs.
        repeat(100) { if (stored().none { it.name == "gdpr_lat_state_changed" }) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(stored().any { it.name == "gdpr_lat_state_changed" && "gdpr_applies" in it.params })
    }

    @Test
    fun aFetchLandingBeforeTheWatcherStartsIsReported() {
        // The watcher collects on Dispatchers.Default: its workers wait until the fetch has landed.
        val gate = CountDownLatch(1)
        aFreshStartReportsTheFetchedChange(
            held = { repeat(2 * Runtime.getRuntime().availableProcessors() + 2) { GlobalScope.launch(Dispatchers.Default) { gate.await() } } },
            release = {
                repeat(100) { if (ConsentManagerProvider.lat.state.value.isInitialValue) Thread.sleep(50) }
                val landedFirst = ConsentManagerProvider.lat.state.subscriptionCount.value == 0 && !ConsentManagerProvider.lat.state.value.isInitialValue
                gate.countDown()
                assertTrue(landedFirst)
            },
        )
    }

    @Test
    fun aFetchLandingAfterTheWatcherStartsIsReported() {
        // The fetch runs on Rx's io scheduler: its work waits until the watcher collects.
        val gate = CountDownLatch(1)
        val pool = Executors.newCachedThreadPool()
        // Every task sent to Rx's io scheduler waits on the gate in a cached pool, so the fetch
        // can't finish before countDown.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { task -> pool.execute { gate.await(); task.run() } } }
        try {
            aFreshStartReportsTheFetchedChange(
                held = {},
                release = {
                    repeat(100) { if (ConsentManagerProvider.lat.state.subscriptionCount.value == 0) Thread.sleep(50) }
                    val watcherFirst = ConsentManagerProvider.lat.state.value.isInitialValue
                    gate.countDown()
                    assertTrue(watcherFirst)
                },
            )
        } finally {
            // Puts back the default io scheduler for later tests.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
    }

    @Test
    fun theFetchedLatAnswerIsStoredForTheNextStart() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        // awaitRemote suspends until the state holds a fetched value. The 5 s timeout fails the
        // test instead of letting it hang.
        val remote = withTimeout(5000) { ConsentManagerProvider.lat.state.awaitRemote() }
        // The stand-in answers limited ad tracking; nothing was stored before.
        val stored = LatSettings(SettingsStore(app.getSharedPreferences("com.lorrafen.consent", 0))).latEnabledSetting
        // The stored flag may trail the fetched state, so it polls up to 50 times, 20 ms apart.
        repeat(50) { if (!stored.get()) Thread.sleep(20) }
        assertTrue(remote.isEnable && stored.get())
    }
}
