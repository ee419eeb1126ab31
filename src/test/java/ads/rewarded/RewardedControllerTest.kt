/*
 * Drives RewardedController with a mediator loader and a post-bid loader defined in the test, plus
 * a settable foreground flow. Each post-bid request records the controller's floor at that moment.
 * The tests wait on background work by polling with until, which also runs the main looper. They
 * cover a mediator that times out while post-bid fills, a retry after an empty load, and time
 * counted in background while an ad shows.
 */
package ads.rewarded

import activities.ActivityController
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import app.dalvavel.DalvaVelResult
import app.lifecycle.ForegroundSource
import bidding.BidRequest
import clock.Clock
import connection.ConnectionManager
import loadcontrol.LoadRetryStrategy
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import impression.ImpressionId
import java.time.Duration
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import mediation.LoaderResult
import mediation.MediatorLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import rewarded.RewardedCallbacks
import rewarded.RewardedConfig
import rewardedcontroller.RewardedControllerComponents
import rewardedcontroller.RewardedPostBidLoader
import rewardedmediator.MediatorConfig
import rewardedmediator.MediatorSettings
import rewardedmediator.RewardedMediatorManager

@RunWith(RobolectricTestRunner::class)
class RewardedControllerTest {

    /** A network stand-in's rewarded ad: shown, it reports through the callbacks. */
    class Ad(private val callbacks: RewardedCallbacks) : ShowableAd {
        /**
         * Set by showAd; destroy only marks the ad, so the test can check whether the controller
         * discarded it.
         */
        var showing = false
        var destroyed = false
        override fun isShowing() = showing
        /**
         * Showing posts callback 3 at once through the shared callbacks.
         */
        override fun showAd(activity: Activity, placement: String) = true.also { showing = true; callbacks.post(3) }
        override fun destroy() { destroyed = true }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * 101 is the value AdApplicationTrackerTest sees in the foreground. The third test changes it
     * to reach the background and back.
     */
    private val foreground = MutableStateFlow(101)
    private val callbacks = RewardedCallbacks()
    private val activities = ActivityController(app)
    /**
     * Filled from the post-bid loader on a background thread, so writes are synchronized.
     */
    private val floors = mutableListOf<Double>()

    private fun controller(mediatorFills: () -> Boolean, postBidAd: () -> Ad?, retry: Any = Any()): RewardedController {
        // A filling mediator returns an ad priced 3.0. Otherwise it waits 10 seconds before
        // failing, far longer than the waits in these tests.
        val mediatorLoads = MediatorLoader { _, _, _, _ ->
            if (mediatorFills()) LoaderResult.Loaded(Ad(callbacks), 3.0) else { delay(10_000); LoaderResult.Failed("late") }
        }
        val postBid = object : RewardedPostBidLoader {
            override suspend fun load(activity: Activity, impressionId: ImpressionId, placement: BidRequest): DalvaVelResult {
                // Read through controllerRef because the loader is built before the controller it
                // reports on.
                synchronized(floors) { floors.add(controllerRef!!.floorTracker.floor) }
                // A non-null ad comes back as a success priced 5.0. null becomes a failure.
                return postBidAd()?.let { DalvaVelResult.Success(it, mapOf("price" to 5.0)) } ?: DalvaVelResult.Failure("no bid")
            }
        }
        return RewardedController(
            RewardedControllerComponents(
                Any(), Any(), retry, RewardedConfig(isEnabled = true),
                RewardedMediatorManager(MediatorConfig(MediatorSettings(true, 300)), mediatorLoads), postBid,
                Any(), Any(), callbacks, Any(), Clock(), activities,
                object : ForegroundSource { override fun observeForeground(cached: Boolean) = foreground },
                Any(), Any(), Any(), Any(), Any(),
            )
        ).also { controllerRef = it }
    }

    /**
     * Set by controller() after construction, and read only once a load is running.
     */
    private var controllerRef: RewardedController? = null

    private fun until(what: String, condition: () -> Boolean) {
        // Polls up to 2000 times, 10 ms apart (about 20 seconds), and runs the main looper each
        // round so posted work moves on.
        repeat(2000) { if (condition()) return; Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        throw AssertionError("timed out: $what")
    }

    @Test
    fun mediatorTimesOutThenPostBidAdIsSetShownRewardedAndClosed() {
        val messages = mutableListOf<String>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { synchronized(messages) { messages.add(record.message) } }
            override fun flush() = Unit
            override fun close() = Unit
        }
        val adsLogger = Logger.getLogger("com.lorrafen.ads")
        val level = adsLogger.level
        // Level ALL lets the controller's log lines reach the handler. The old level and the
        // handler are put back at the end.
        adsLogger.level = java.util.logging.Level.ALL
        adsLogger.addHandler(handler)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var fills = false
        val postBidAd = Ad(callbacks)
        var postBidAnswer: Ad? = postBidAd
        val controller = controller({ fills }, { postBidAnswer })
        val states = mutableListOf<Int>()
        controller.stateFlow().subscribe { synchronized(states) { states.add(it) } }

        controller.startIfNeeded()
        // The ad is held just before its "cached" state is sent: wait for both.
        until("post-bid ad set") { controller.isReady("p") && synchronized(states) { 1 in states } }
        // The mediator does not fill, so the log must show it skipped with reason tmax before
        // post-bid won.
        assertTrue(synchronized(messages) { messages.any { "Skipped(reason=tmax)" in it } })
        // The only post-bid request saw floor 0.0, since the mediator gave no price.
        assertEquals(listOf(0.0), floors)

        assertTrue(controller.show(activity, "p"))
        callbacks.post(6)
        // Set before the close, so the next load gets the mediator's ad at 3.0 and no post-bid ad.
        fills = true
        postBidAnswer = null
        callbacks.post(4)
        until("next ad loaded") { controller.isReady("p") && floors.size == 2 }
        // After the close, the shown post-bid ad is destroyed.
        assertTrue(postBidAd.destroyed)
        // The second post-bid request saw the mediator's 3.0 as its floor.
        assertEquals(3.0, floors[1], 0.0)
        // idle, cached, shown, rewarded, closed, then the next ad cached
        assertEquals(listOf(0, 1, 2, 4, 5, 1), synchronized(states) { states.toList() })
        // Restores the logger, which is shared by name across tests.
        adsLogger.removeHandler(handler)
        adsLogger.level = level
    }

    @Test
    fun aLoadWithNoAdIsAskedAgainAfterTheRetryWaits() {
        Robolectric.buildActivity(Activity::class.java).setup()
        var postBidAnswer: Ad? = null
        // The retry strategy gets two waits of 10, a ConnectionManager on the app, and the same
        // foreground flow.
        val controller = controller({ false }, { postBidAnswer }, LoadRetryStrategy(listOf(10L, 10L), ConnectionManager(app), foreground.let { f -> object : ForegroundSource { override fun observeForeground(cached: Boolean) = f } }))
        controller.startIfNeeded()
        // The first load ends empty: the mediator never fills and post-bid answers null.
        until("first load ended") { floors.size == 1 }
        // Post-bid gets an ad only after its first answer, so the fill must come from a retry,
        // which makes floors two long.
        postBidAnswer = Ad(callbacks)
        until("retried load filled") { controller.isReady("p") }
        assertEquals(2, floors.size)
    }

    @Test
    fun timeInBackgroundWhileShowingIsCounted() {
        val controller = controller({ true }, { null })
        // Wraps an ad with the controller, so the impl's state follows the controller's foreground
        // flow.
        val impl = RewardedImpl(Ad(callbacks), controller)
        // State 2, the shown state in the first test's sequence, makes the impl start watching the
        // foreground.
        impl.controller.onStateChanged(2)
        // Waits for the impl to collect the foreground flow before the value changes.
        until("subscribed") { foreground.subscriptionCount.value > 0 }
        foreground.value = 100
        until("background seen") { impl.state == 100 }
        // Moves Robolectric's clock forward without sleeping, so exactly 3500 ms pass while in the
        // background.
        ShadowSystemClock.advanceBy(Duration.ofMillis(3500))
        foreground.value = 101
        until("foreground seen") { impl.state == 101 }
        // Only the time spent in the background while the ad showed is counted.
        assertEquals(3500L, impl.timeSpent)
        impl.finish()
    }
}
