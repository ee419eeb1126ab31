/*
 * Starts AdsCore against fake remote configs and checks its initState: it stays 0 while starting
 * and ends at 1 for a disabled start, 2 for a built stack and 3 for a failed start. remote wraps a
 * JSON string, or null, in a ConfigManager whose config flow maps that one parsed DTO. started
 * swaps that manager into RemoteConfigs.holder only for the start and polls until initState leaves
 * 0. One test checks the whole stack with LevelPlay as mediator: the banner provider, the
 * mediation analytics param, interstitial loading, AdMob paid revenue and a rewarded load. Another
 * checks that disabled and failed starts are stored as analytics events.
 */
package com.lorrafen.ads

import remoteconfig.ConfigHolder
import remoteconfig.RemoteConfigs
import analytics.Analytics
import android.app.Activity
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.ResponseInfo
import com.ironsource.mediationsdk.IronSource
import metrics.ConfigTrigger
import com.google.android.exoplayer2.analytics.e as BannerPaid
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import org.robolectric.Robolectric
import app.state.LoadState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertSame
import android.net.Uri
import android.os.Looper
import app.dto.ConfigDto
import com.google.gson.Gson
import config3.ConfigManager
import config3.ConfigMapper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsCoreTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * A null json skips Gson and hands the mapper null, which the tests use as the default config
     * with ads off.
     */
    private fun remote(json: String?): () -> ConfigManager = {
        object : ConfigManager {
            override fun configUpdates() = emptyFlow<Unit>()
            override fun <T> configFlow(mapper: ConfigMapper<T>, useCache: Boolean) =
                flowOf(mapper.map(json?.let { Gson().fromJson(it, ConfigDto::class.java) }))
        }
    }

    private fun started(remoteConfig: () -> ConfigManager, disabled: Boolean = false): AdsCore {
        val core = AdsCore(app)
        val appConfig = RemoteConfigs.holder
        RemoteConfigs.holder = ConfigHolder { remoteConfig() }
        core.start(disabled)
        // Waits up to 250 × 20 ms, about 5 seconds, for initState to leave 0; the holder is then
        // restored, so later code and tests see the app's own config.
        repeat(250) { if (core.initState == 0) Thread.sleep(20) }
        RemoteConfigs.holder = appConfig
        return core
    }

    @Test
    fun theAppStartStartsTheAdsModule() {
        app.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        val core = AdsCore.instanceHolder.get()
        repeat(250) { if (core.initState == 0) Thread.sleep(20) }
        assertNotEquals(0, core.initState)
    }

    @Test
    fun enabledAdsBuildTheAdStackAndStartItsControllers() {
        // The app's services the stack is built from, as the start makes them.
        app.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        // The listener is cleared first, so the loop below drives only the one this start
        // registers.
        IronSource.rewardedListener = null
        // LevelPlay is the mediator the config names, AppLovin's network on beside it.
        val core = started(remote("""{"ads_config":{"enabled":true,"mediator":{"name":"levelplay"},"networks":{"applovin":{"enabled":true}},
            "interstitial":{"enabled":true,"default_ad_unit":"inter"},"rewarded":{"enabled":true,"default_ad_unit":"video"}}}"""))
        assertEquals(2, core.initState)
        val module = requireNotNull(core.adsModule)
        // The module's banner controller must be the very provider registered for BANNER, not a
        // second instance.
        assertSame(module.bannerController, core.adUnitManagers.getValue(AdControllerType.BANNER).provider)
        assertEquals("ironsource", Analytics.globalParams["mediation"])
        // The interstitial load cycle starts with the stack (LevelPlay fills no interstitial, so it keeps loading).
        runBlocking { withTimeout(5_000) { module.interstitialController.stateSync.flow.first { it == LoadState.LOADING } } }
        // An AdMob banner's paid value goes to the stack's revenue holder, into the banner revenue the config triggers read.
        val metrics = ConfigTrigger.instance.get().getMetricsRepository()
        val before = metrics.bannerRevenue.getValueFlow().get()
        val response = ResponseInfo(AdapterResponseInfo("AdMob Network", "inst1"))
        // AdValue is in micros, so 1_250_000 raises banner revenue by 1.25 and prices the last
        // history entry at 1.25.
        BannerPaid(0, AdView(response), module.adsRevenueHolder).onPaidEvent(AdValue(1_250_000))
        assertEquals(before + 1.25, metrics.bannerRevenue.getValueFlow().get(), 1e-9)
        assertEquals(1.25, metrics.bannerHistoryRevenue.getStateFlow().value.realValue.last().price, 1e-9)

        // The rewarded controller loads from LevelPlay once there is an activity; the stand-in SDK fills it.
        Robolectric.buildActivity(Activity::class.java).setup()
        // Each round replays onAdReady to the listener the controller registered and then idles
        // the looper. return exits the whole test as soon as the ad is ready, since repeat's
        // lambda is inlined, so running through all 300 rounds ends in the failure below.
        repeat(300) {
            if (module.rewardedController.isReady("level_end")) return
            IronSource.rewardedListener?.onAdReady(AdInfo(0.002, "i", "n", "net"))
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("the rewarded ad never loaded")
    }

    @Test
    fun buildsWhenAdsAreOnAndReportsDisabledAndFailedStarts() {
        // The app's services the stack is built from, as the start makes them.
        app.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        val analytics = Analytics(app).also { Analytics.instance = it }
        // Polls up to 200 rounds, idling the main looper, until eventInfo knows
        // ad_module_disabled.
        repeat(200) {
            if (analytics.eventInfo.eventInfo("ad_module_disabled") == null) {
                Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle()
            }
        }
        val on = """{"ads_config":{"enabled":true}}"""

        val enabled = started(remote(on))
        // A built stack completes initCompletable within 5 seconds, and moduleReady replays one
        // Unit to late collectors.
        assertTrue(enabled.initCompletable.blockingAwait(5, TimeUnit.SECONDS))
        assertEquals(2, enabled.initState)
        assertEquals(listOf(Unit), enabled.moduleReady.replayCache)

        // Ads off in the config (the defaults), or forced off by the caller.
        assertEquals(1, started(remote(null)).initState)
        assertEquals(1, started(remote(on), disabled = true).initState)
        // A start forced off never emits moduleReady.
        assertTrue(started(remote(on), disabled = true).moduleReady.replayCache.isEmpty())

        // A remote config factory that throws ends the start in state 3.
        val failed = started({ throw IllegalStateException("no remote config") })
        assertEquals(3, failed.initState)

        Thread.sleep(300)
        val stored = Single.fromCallable { analytics.events.getBatch(1000) }.subscribeOn(Schedulers.io()).blockingGet()
        // The default-off start and the two forced-off starts each log ad_module_disabled, hence
        // at least three.
        assertTrue(stored.count { it.name == "ad_module_disabled" } >= 3)
        assertTrue(stored.any { it.name == "ad_module_init_failed" })
    }
}
