/*
 * Runs InterstitialControllerImpl end to end on Robolectric, with its real limiters, rules, promo
 * manager and request logger around it. FillingNetwork fills every mediator load at price 1.0. A
 * hand-set clock drives the frequency limiter, and a shared flow drives foreground changes. Each
 * test builds a controller through the helper, which clears the stored counters first, starts it,
 * and waits with until for the asynchronous load cycle. The tests then show, close or limit ads
 * and check the flags on each loaded ad, the published state names, the stored limit events and
 * the close-button view.
 */
package app.interstitial

import activities.ActivityController
import ads.utils.AdApplicationTracker
import app.consent.ConsentManager
import appinfo.AppInfoProvider
import com.lorrafen.ads.AdCounter
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import com.lorrafen.ads.Mediator
import connectioninfo.ConnectionInfoProvider
import app.dto.ConfigDto
import com.google.gson.Gson
import mapping.AdsConfigMapper
import info.CommonInfoProvider
import info.ConsentInfoHolder
import info.ResourcesInfoProvider
import interstitial.InterstitialConfig
import interstitial.PromoConfig
import interstitialcontroller.InterstitialRequestLogger
import interstitialinfo.InterstitialAdInfoFactory
import interstitialpostbid.InterstitialDalvaVelAdapters
import interstitialpromo.InterstitialPromoManager
import interstitialpromo.InterstitialPromoProvider
import interstitialrules.ConnectionRule
import interstitialrules.InterstitialRuleSet
import interstitialrules.SessionRule
import interstitialtracking.InterstitialInfoRule
import network.NetworkChecker
import networkcontext.AdNetworkContext
import networkcontext.LoadedAd
import networkcontext.NetworkAdapter
import networkcontext.NetworkInterstitialProvider
import newsession.NewSessionTracker
import ogury.OguryConfig
import ogury.OguryConfigImpl
import org.junit.Assert.assertSame
import promo.Promo
import promoads.PromoAdProvider
import sessionstats.SessionStats
import settings.AdsSettings
import usersettings.UserSettings
import analytics.Analytics
import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import app.lifecycle.ForegroundSource
import app.params.LoadParams
import clock.Clock
import config.InterstitialConfigForceClose
import connection.ConnectionManager
import counters.AdsCounterStorage
import interstitial.InterstitialConfigImpl
import interstitialcontroller.InterstitialAdLoader
import interstitialcontroller.InterstitialControllerComponents
import interstitialcontroller.InterstitialTrackerApi
import interstitiallimits.FrequencyConfig
import interstitiallimits.FrequencyLimiter
import interstitiallimits.SessionLimiter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.SessionTracker

@RunWith(RobolectricTestRunner::class)
class InterstitialControllerTest {

    /** A network stand-in that fills every load; its ad reports its states through the load's params. */
    class FillingNetwork : InterstitialAdLoader {
        /**
         * Each ad keeps its load's params, so a test can report ad states through params.onState
         * as the ad would.
         */
        inner class Ad(val params: LoadParams) : InterstitialAdapter {
            var showing = false
            var released = false
            var destroyed = false
            /**
             * show always succeeds and marks the ad as showing, which isShowing then reports.
             */
            override fun show(activity: Activity, placement: String) = true.also { showing = true }
            override fun release() { released = true }
            override fun isShowing() = showing
            override fun destroy() { destroyed = true }
        }

        /**
         * Holds every loaded ad in load order, so ads[0] is the first load; it is guarded by a
         * lock because loads can run off the test thread.
         */
        val ads = mutableListOf<Ad>()
        override suspend fun load(params: LoadParams) = LoadedAd(Ad(params).also { synchronized(ads) { ads.add(it) } }, 1.0)
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * extraBufferCapacity lets tryEmit hand a value to subscribers without suspending while they
     * are still busy.
     */
    private val foreground = MutableSharedFlow<Int>(extraBufferCapacity = 8)
    private val network = FillingNetwork()
    /**
     * The time the controller's clock returns; tests move it forward by hand to pass the frequency
     * interval.
     */
    private var now = 1_000_000L
    /**
     * Counts InterstitialTrackerApi.reset calls.
     */
    private var resets = 0

    /**
     * frequencySeconds goes to FrequencyConfig and perSession to SessionLimiter, and both limiters
     * share one counter storage. postBid and postBidNetworks configure the post-bid adapters, and
     * forceClose is the config the close-button tests watch.
     */
    private fun controller(
        frequencySeconds: Long,
        perSession: Int,
        activities: Any = Any(),
        forceClose: ForceCloseConfig = ForceCloseConfig(InterstitialConfigForceClose(1)),
        postBid: InterstitialConfig = InterstitialConfigImpl(isEnabled = true),
        vararg postBidNetworks: NetworkInterstitialProvider,
    ): InterstitialControllerImpl {
        val storage = AdsCounterStorage(app)
        // Clearing the counter preferences gives each controller a fresh frequency and session
        // history.
        app.getSharedPreferences("com.lorrafen.ads.counters", 0).edit().clear().commit()
        val sessions = SessionTracker(app, "interstitial-test")
        // The modules' start: the promo SDK and the resumed activity the loads are asked in.
        app.contentResolver.query(android.net.Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        val connection = ConnectionManager(app)
        val info = CommonInfoProvider(Mediator.ApplovinMaxMediator, ConnectionInfoProvider(connection), ResourcesInfoProvider(app.resources), ConsentInfoHolder())
        val logger = InterstitialRequestLogger(connection, ActivityController(app), sessions, AdApplicationTracker(app, sessions),
            InterstitialAdInfoFactory(AdsSettings(app), Clock(), info))
        val stats = SessionStats(app, AppInfoProvider(app), sessions, NewSessionTracker(app))
        return InterstitialControllerImpl(
            InterstitialControllerComponents(
                Any(), Any(), postBid, network, InterstitialDalvaVelAdapters(logger, *postBidNetworks),
                InterstitialPromoManager(PromoConfig(false), InterstitialPromoProvider(PromoAdProvider(Promo.instanceHolder.get(), Clock(), sessions)), sessions, AdsSettings(app)),
                object : InterstitialTrackerApi { override fun reset() { resets++ } }, AdCounter(), Any(),
                object : Clock() { override fun now() = now },
                object : ForegroundSource { override fun observeForeground(cached: Boolean) = foreground },
                activities, ConnectionManager(app), Any(), Any(),
                FrequencyLimiter(FrequencyConfig(frequencySeconds), storage), SessionLimiter(perSession, storage, sessions),
                InterstitialRuleSet(app, UserSettings(), AppInfoProvider(app), NetworkChecker(connection), SessionRule(stats),
                    ConnectionRule(stats, connection), InterstitialInfoRule(info)),
                forceClose, Any(), Any(), Any(),
            )
        )
    }

    /**
     * Checks the condition up to 500 times, 10 ms apart, about five seconds in all, and fails with
     * the label if it never holds. It idles the main looper between checks so callbacks posted
     * there can run.
     */
    private fun until(what: String, condition: () -> Boolean) {
        repeat(500) { if (condition()) return; Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        throw AssertionError("timed out: $what")
    }

    @Test
    fun loadCycleStartsStopsAndResetsOnItsTriggers() {
        val controller = controller(0, 0)
        controller.start()
        until("first load") { controller.isLoaded("p") }
        // Starting the controller resets the tracker at least once before the first load is ready.
        assertTrue(resets >= 1)
        // Waits for two collectors on the foreground flow, because a value emitted before anyone
        // collects is dropped.
        until("trigger subscribed") { foreground.subscriptionCount.value >= 2 }

        // The first emission stops the load cycle and releases the loaded ad.
        foreground.tryEmit(100)
        until("stopped in background") { !controller.isLoaded("p") }
        assertTrue(network.ads[0].released)

        foreground.tryEmit(101)
        // The next emission makes the controller load again from the network, which produces the
        // second ad.
        until("reloaded in foreground") { controller.isLoaded("p") && network.ads.size == 2 }

        val activity = Robolectric.buildActivity(Activity::class.java).get()
        assertTrue(controller.show(activity, "p"))
        // After the shown ad reports this state, the controller resets and loads again, so a third
        // ad appears.
        network.ads[1].params.onState(4)
        until("reset and reloaded after close") { network.ads.size == 3 && controller.isLoaded("p") }
    }

    @Test
    fun postBidAfterTheMediatorsLoadReplacesItsAdWithAHigherBid() {
        // Every consent getter throws if called.
        val context = AdNetworkContext(app, ActivityController(app), object : ConsentManager {
            override fun getGdprConsent() = throw UnsupportedOperationException()
            override fun getPrivacyConsent() = throw UnsupportedOperationException()
            override fun getConsentInfoProvider() = throw UnsupportedOperationException()
        }, Clock())
        // Built directly rather than through load, so it is not added to network.ads and ads[0]
        // stays the mediator's ad.
        val postBidAd = network.Ad(LoadParams(null, {}))
        // A post-bid network that bids 5 against the mediator's 1.
        val ogury = object : NetworkAdapter<OguryConfig>(AdNetwork.Ogury, OguryConfigImpl(true), context) {
            override fun adUnit(adType: AdType) = "unit"
            override suspend fun loadInterstitial(activity: Activity, adUnit: String, price: Double) = LoadedAd(postBidAd, 5.0)
        }
        // Ogury bids after the mediator for interstitials: the format's post-bid is on.
        val config = AdsConfigMapper().map(Gson().fromJson("""{"ads_config":{"networks":{"ogury":{"enabled":true,"dalvavel_interstitial":true}},
            "interstitial":{"enabled":true}}}""", ConfigDto::class.java)).interstitialConfig
        val controller = controller(0, 0, postBid = config, postBidNetworks = arrayOf(NetworkInterstitialProvider(ogury)))
        // A resumed activity for the post-bid network's loadInterstitial, which is handed an
        // Activity.
        Robolectric.buildActivity(Activity::class.java).setup()
        controller.start()
        until("loaded") { controller.isLoaded("p") }
        // The post-bid ad's 5.0 beats the mediator ad's 1.0, so it becomes the controller's
        // interstitial and the mediator's ad is released.
        assertSame(postBidAd, controller.interstitial!!.ad)
        assertTrue(network.ads[0].released)
    }

    @Test
    fun showWithinLimitsShowsThenLimitIsReportedWithReasonAndTime() = runBlocking {
        val states = mutableListOf<String>()
        app.contentResolver.query(android.net.Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        // Set as the global instance so the controller's limit events are stored where this test
        // reads them.
        val analytics = Analytics(app).also { Analytics.instance = it }
        // Waits until the event config has an entry for ad_interstitial_limited before the
        // controller is built.
        until("event config read") { analytics.eventInfo.eventInfo("ad_interstitial_limited") != null }
        // A 60-second interval between shows and at most two shows a session.
        val controller = controller(60, 2)
        // The state names the ads plug-in sends to Unity.
        controller.observeState().subscribe { synchronized(states) { states.add(com.renlarix.sdk.SwitchFunction1(4).invoke(it) as String) } }
        controller.start()
        until("loaded") { controller.isLoaded("p") }
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // Collected on IO with its own five-second timeout, so show can run on this thread while
        // the impression is awaited.
        val impression = async(kotlinx.coroutines.Dispatchers.IO) {
            withTimeout(5000) { controller.impressionFlow.first() }
        }
        assertTrue(controller.show(activity, "level_end"))
        assertEquals("level_end", impression.await().placement)
        // These three reports take the first ad through the states checked below and close it,
        // which starts the reload.
        network.ads[0].params.onState(3)
        network.ads[0].params.onState(5)
        network.ads[0].params.onState(4)

        // 20.5 s later the next ad loads, but the 60 s interval has not passed, so show is refused
        // and the placement is blocked.
        now += 20_500
        until("reloaded") { controller.isLoaded("p") }
        assertFalse(controller.show(activity, "level_end"))
        assertTrue(controller.isBlocked("level_end"))
        until("states") { synchronized(states) { states.size >= 6 } }
        assertEquals(listOf("idle", "cached", "shown", "clicked", "closed", "cached"), synchronized(states) { states.take(6) })

        // Past the interval the second show of the session goes; the third is over the session's two.
        now += 60_000
        // Now 80.5 s after the first show, past the interval, so the second show of the session
        // goes through.
        assertTrue(controller.show(activity, "level_end"))
        network.ads[1].params.onState(4)
        until("reloaded again") { controller.isLoaded("p") }
        // The third show is refused because the session allows two.
        assertFalse(controller.show(activity, "menu"))

        // Reads up to 100 stored events on an RxJava io thread and keeps the params of the limit
        // events.
        fun stored() = Single.fromCallable { analytics.events.getBatch(100) }.subscribeOn(Schedulers.io()).blockingGet()
            .filter { it.name == "ad_interstitial_limited" }.map { it.params }
        until("limited events stored") { stored().size == 2 }
        // time_1s holds the wait that was left: 60 s less the 20.5 s passed is 39.5 s, stored as
        // "39". The session limit stores no time.
        assertTrue(stored().any { "\"placement\":\"level_end\"" in it && "\"reason\":\"frequency\"" in it && "\"time_1s\":\"39\"" in it })
        assertTrue(stored().any { "\"placement\":\"menu\"" in it && "\"reason\":\"session\"" in it && "time_1s" !in it })
    }

    @Test
    fun closeButtonCountdownStartsWhenTheShownAdsActivityResumes() = runBlocking {
        // A real ActivityController, so the controller can see the ad's activity resume.
        val activities = ActivityController(app)
        val adActivity = Robolectric.buildActivity(Activity::class.java).setup()
        val forceClose = ForceCloseConfig(InterstitialConfigForceClose(1))
        val controller = controller(0, 0, activities, forceClose)
        controller.start()
        until("loaded") { controller.isLoaded("p") }
        // Collects before show, undispatched, so the first close-button state cannot be missed.
        val closeButton = async(start = CoroutineStart.UNDISPATCHED) { forceClose.stateFlow.first() }

        assertTrue(controller.show(adActivity.get(), "p"))
        // The state fix subscribes to the lifecycle in the background: resume again until it has seen it.
        repeat(3) {
            adActivity.pause().resume()
            withTimeoutOrNull(4000) { closeButton.await() }?.let { return@runBlocking }
        }
        throw AssertionError("no close button")
    }

    @Test
    fun closeButtonShowsOverTheShownAdAfterTheCountdownAndClosesIt() {
        val activities = ActivityController(app)
        val adActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = controller(0, 0, activities)
        controller.start()
        until("loaded") { controller.isLoaded("p") }
        assertTrue(controller.show(adActivity, "p"))
        // After this state report, the close button is added over the shown ad.
        network.ads[0].params.onState(3)
        val content = adActivity.requireViewById<ViewGroup>(android.R.id.content)
        // The button becomes the only child of the ad activity's content view.
        until("close button") { content.childCount == 1 }
        content.getChildAt(0).performClick()
        // Clicking the button destroys the shown ad and removes the button from the content view.
        assertTrue(network.ads[0].destroyed)
        assertEquals(0, content.childCount)
    }
}
