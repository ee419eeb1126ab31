/*
 * Drives BannerControllerImpl under Robolectric with a loader that wraps each request in a new Ad
 * priced 1.0 and records it in loaded, so tests can count loads and check which view sits in the
 * container. The shared foreground flow acts as the app state, with 101 used as foreground and 100
 * as background. idle advances main-looper time so that the refresh timer and the state changes
 * run. The tests cover the show, refresh, background and hide cycle, banners turned off in the
 * config, and a post-bid bid that replaces the mediator's banner.
 */
package banner

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.View
import app.lifecycle.ForegroundSource
import bannercontroller.BannerAdLoader
import bannercontroller.BannerControllerComponents
import activities.ActivityController
import app.consent.ConsentManager
import app.dto.ConfigDto
import clock.Clock
import com.google.gson.Gson
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.lorrafen.ads.AdNetwork
import dalvavel.DalvaVelConfig
import dalvavel.DalvaVelConfigImpl
import dalvavel.DalvaVelManager
import mapping.AdsConfigMapper
import networkcontext.AdNetworkContext
import networkcontext.LoadedAd
import postbiddefaults.DalvaVelDefaults
import postbidsources.SourceFactory
import tiktok.TikTokAdapter
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import refresh.RefreshTimer

@RunWith(RobolectricTestRunner::class)
class BannerControllerTest {

    /**
     * Attaches its own view to the container on show and only flags destroy, so the tests can see
     * whether the controller released an ad it replaced.
     */
    private class Ad(val container: BannerContainer) : BannerAd {
        val view = View(container.getContext())
        var destroyed = false
        override fun getAdView() = view
        override fun show(): Boolean {
            container.attach(view)
            return true
        }
        override fun destroy() {
            destroyed = true
        }
    }

    /**
     * Shared by every controller built here; because a state flow emits only changes, writing the
     * value it already holds does nothing.
     */
    private val foreground = MutableStateFlow(101)
    private val loaded = mutableListOf<Ad>()

    /**
     * Components these tests never touch are plain Any. RefreshTimer(1000) gives the 1000 ms
     * interval that idle(1000) relies on, and the 1.0 price is the mediator bid that post-bid
     * floors are weighed against.
     */
    private fun controller(enabled: Boolean = true, postBid: List<Any> = emptyList(), postBidConfig: DalvaVelConfig = DalvaVelConfigImpl(false)): BannerControllerImpl {
        val loader = BannerAdLoader { container, _ -> LoadedAd(Ad(container).also { loaded += it }, 1.0) }
        val manager = DalvaVelManager(Any(), postBid, postBidConfig, DalvaVelDefaults)
        val tracker = object : ForegroundSource {
            override fun observeForeground(cached: Boolean) = foreground
        }
        val none = Any()
        return BannerControllerImpl(
            BannerControllerComponents(
                tracker, BannerConfig(enabled), none, none, none, loader, manager, none, none, none,
                none, none, none, none, none, none, none, RefreshTimer(1000), none
            )
        )
    }

    /**
     * Runs the main-looper tasks due within ms of fake time; with 0 it runs only what is due now.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun shownHiddenAndRefreshedOnTheAppAndControllerState() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = controller()
        banner.show(activity, "menu", Gravity.BOTTOM)
        idle()
        val slot = banner.bannerContainer
        assertTrue(slot.visibility.isShown())
        assertEquals(View.VISIBLE, slot.group!!.visibility)
        assertEquals(1, loaded.size)
        assertEquals(loaded[0].view, slot.group!!.getChildAt(0))

        // The next banner takes the place of the first after the refresh interval.
        idle(1000)
        assertEquals(2, loaded.size)
        assertTrue(loaded[0].destroyed)
        assertEquals(loaded[1].view, slot.group!!.getChildAt(0))

        // In the background the banner is hidden and nothing more loads.
        foreground.value = 100
        // 3000 ms spans three refresh intervals, so a load count still at 2 shows the timer stops
        // in the background.
        idle(3000)
        assertFalse(slot.visibility.isShown())
        assertEquals(View.GONE, slot.group!!.visibility)
        assertEquals(2, loaded.size)

        foreground.value = 101
        idle()
        assertTrue(slot.visibility.isShown())
        // Coming back to the foreground loads a fresh banner at once, with no time passed.
        assertEquals(3, loaded.size)

        banner.hide()
        // The same wait after hide brings no load, so hide stops the refresh timer too.
        idle(3000)
        assertFalse(slot.visibility.isShown())
        assertEquals(3, loaded.size)
    }

    @Test
    fun bannersOffInTheConfigShowNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = controller(enabled = false)
        banner.show(activity, "menu", Gravity.TOP)
        // Three refresh intervals pass and the loader is never called.
        idle(3000)
        assertFalse(banner.bannerContainer.visibility.isShown())
        assertTrue(loaded.isEmpty())
    }

    @Test
    fun aPostBidBannerBiddingAboveTheMediatorTakesItsPlace() {
        // Pangle bids after the mediator for banners, its placements by price floor: 0.5 is below the mediator's 1.0, so 2.0 is
        // asked; Pangle's stand-in fills the placements that the local config names.
        val config = AdsConfigMapper().map(Gson().fromJson("""{"ads_config":{"networks":{"tiktok":{"enabled":true,"app_token":"app",
            "dalvavel_banner":true,"banner_ad_units":{"0.5":"pangle_banner_low","2.0":"pangle_banner_high"}}}}}""", ConfigDto::class.java))
        val app = RuntimeEnvironment.getApplication()
        val consent = object : ConsentManager {
            override fun getGdprConsent() = throw UnsupportedOperationException()
            override fun getPrivacyConsent() = throw UnsupportedOperationException()
            override fun getConsentInfoProvider() = throw UnsupportedOperationException()
        }
        val pangle = TikTokAdapter(AdNetwork.TikTok, config.pangleConfig, AdNetworkContext(app, ActivityController(app), consent, Clock()))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The post-bid sources come from the adapter and the post-bid settings from the same
        // parsed config, so the 0.5 and 2.0 floors reach the manager.
        val banner = controller(postBid = SourceFactory.create(Any(), pangle), postBidConfig = config.bannerConfig.dalvaVelConfig())
        banner.show(activity, "menu", Gravity.BOTTOM)
        idle()
        assertEquals("pangle_banner_high", PAGBannerAd.lastPlacementId)
        // Once the post-bid banner wins, the mediator's ad is destroyed and the adapter's wrapper
        // becomes currentAd, with its view first in the container.
        assertTrue(loaded[0].destroyed)
        val shown = banner.currentAd as pangle.banner.BannerAdWrapper
        assertEquals(shown.bannerAd.bannerView, banner.bannerContainer.group!!.getChildAt(0))
        assertEquals(2.0, shown.impressionData.priceFloor, 0.0)
    }
}
