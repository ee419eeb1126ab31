/*
 * Checks the LevelPlay mediator and the ad load timer. The mediator is built on an
 * AdNetworkContext whose consent getters all throw, so these loads must not need consent. Each
 * load starts UNDISPATCHED so it registers with IronSource before the test answers it, either by
 * calling onAdReady or by running the main looper, and only then is awaited. The state test
 * records every rewarded and interstitial state the context reports as the ads are shown and
 * closed.
 */
package networkcontext

import activities.ActivityController
import android.app.Activity
import app.consent.ConsentManager
import clock.Clock
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.lorrafen.ads.AdType
import ironsource.IronSourceActivityHandler
import ironsource.IronSourceMediator
import ironsource.LevelPlayConfig
import ironsourcemapping.IronSourceAdUnitMapper
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import loadtimer.AdLoadTimer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class AdNetworkLayerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val tracker = ActivityController(app)
    /**
     * Every getter throws, so any consent lookup during these loads fails the test.
     */
    private val consent = object : ConsentManager {
        override fun getGdprConsent() = throw UnsupportedOperationException()
        override fun getPrivacyConsent() = throw UnsupportedOperationException()
        override fun getConsentInfoProvider() = throw UnsupportedOperationException()
    }
    private val context = AdNetworkContext(app, tracker, consent, Clock())
    private val mediator = IronSourceMediator(IronSourceAdUnitMapper(), LevelPlayConfig(true), context, IronSourceActivityHandler(tracker))
    /**
     * get() builds the activity without moving it through its lifecycle.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    @Test
    fun levelPlayMediatorLoadsARewardedAdAtItsCpm() = runBlocking {

        // UNDISPATCHED runs the load on this thread until it first suspends, so its listener is in
        // place before onAdReady is called.
        val load = async(start = CoroutineStart.UNDISPATCHED) { mediator.loadRewarded(activity, "unit", 0.5) }
        // The AdInfo revenue of 0.002 is per impression. The expected price is a CPM: 0.002 × 1000
        // = 2.0.
        IronSource.rewardedListener.onAdReady(AdInfo(0.002, "i", "n", "net"))
        val loaded = load.await()!!
        assertEquals(2.0, loaded.price, 1e-9)
        // The rewarded controller holds its ads as ShowableAd.
        assertTrue(loaded.ad is ads.rewarded.ShowableAd)
    }

    @Test
    fun levelPlayInterstitialLoadsAndLevelPlayShowsReportOpenedRewardedAndClosed() = runBlocking {
        val states = mutableListOf<Pair<AdType, Int>>()
        // Both listeners add to one list, so the test also checks the order across ad types.
        context.listen(AdType.REWARDED) { states.add(AdType.REWARDED to it) }
        context.listen(AdType.INTERSTITIAL) { states.add(AdType.INTERSTITIAL to it) }
        val rewarded = async(start = CoroutineStart.UNDISPATCHED) { mediator.loadRewarded(activity, "unit", 0.5) }
        // Posted main-looper work runs here, before the await.
        shadowOf(Looper.getMainLooper()).idle()
        (rewarded.await()!!.ad as ads.rewarded.ShowableAd).showAd(activity, "p")
        IronSource.closeShownAd()
        val interstitial = async(start = CoroutineStart.UNDISPATCHED) { mediator.loadInterstitial(activity, "unit", 0.5) }
        shadowOf(Looper.getMainLooper()).idle()
        interstitial.await()!!.ad.show(activity, "p")
        IronSource.closeShownAd()
        val (r, i) = AdType.REWARDED to AdType.INTERSTITIAL
        // The rewarded show reports 3, 6, 4 and the interstitial 3, 4, with no 6 for the
        // interstitial.
        assertEquals(listOf(r to 3, r to 6, r to 4, i to 3, i to 4), states)
    }

    @Test
    fun loadTimerGivesNothingWhenTheLoadOutlastsItsTimeout() = runBlocking {
        val timer = AdLoadTimer()
        // With a 50 ms limit a 1 s load gives null. With 0 the 60 ms load still returns its value,
        // so a timeout of 0 doesn't cut the load short.
        assertNull(timer.load(50) { delay(1_000); AdType.REWARDED })
        assertEquals(AdType.BANNER, timer.load(0) { delay(60); AdType.BANNER })
    }
}
