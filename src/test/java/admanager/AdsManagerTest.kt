/*
 * Builds a real BannerControllerImpl with placeholder components and drives AdsManagerImpl through
 * turning ads off and on. It checks the banner's visibility, the ads it drops or keeps, and that
 * showBanner does nothing while ads are off. Main-looper idling lets the posted banner work run
 * before each visibility check.
 */
package admanager

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import app.interstitial.InterstitialAdapter
import app.lifecycle.ForegroundSource
import ads.rewarded.ShowableAd
import banner.BannerAd
import banner.BannerConfig
import banner.BannerControllerImpl
import bannercontroller.BannerAdLoader
import dalvavel.DalvaVelConfigImpl
import dalvavel.DalvaVelManager
import postbiddefaults.DalvaVelDefaults
import bannercontroller.BannerControllerComponents
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import refresh.RefreshTimer

@RunWith(RobolectricTestRunner::class)
class AdsManagerTest {

    /**
     * The rewarded ad under test reports the showing flag it was built with. That flag decides
     * whether turning ads off keeps it.
     */
    private class Rewarded(val showing: Boolean) : ShowableAd {
        override fun destroy() = Unit
        override fun isShowing() = showing
        override fun showAd(activity: Activity, placement: String) = true
    }

    /**
     * Records destroy so the test can see the current banner torn down.
     */
    private class Banner : BannerAd {
        var destroyed = false
        override fun getAdView() = null
        override fun show() = true
        override fun destroy() {
            destroyed = true
        }
    }

    /**
     * An interstitial that is never showing, so turning ads off may drop it.
     */
    private class Interstitial : InterstitialAdapter {
        override fun show(activity: Activity, placement: String) = true
        override fun release() = Unit
        override fun isShowing() = false
        override fun destroy() = Unit
    }

    @Test
    fun turningAdsOffHidesTheBannerAndDropsARewardedAdNotShowing() {
        // One plain object fills every component slot the test does not exercise.
        val none = Any()
        val tracker = object : ForegroundSource {
            // Always 101, the value AdApplicationTrackerTest sees in the foreground, so the
            // controller never sees the app leave the foreground.
            override fun observeForeground(cached: Boolean) = MutableStateFlow(101)
        }
        val banner = BannerControllerImpl(
            BannerControllerComponents(
                tracker, BannerConfig(true), none, none, none, BannerAdLoader { _, _ -> null },
                DalvaVelManager(none, emptyList(), DalvaVelConfigImpl(false), DalvaVelDefaults), none, none,
                none, none, none, none, none, none, none, none, RefreshTimer(1000), none
            )
        )
        val manager = AdsManagerImpl(banner)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager.showBanner(activity, "menu", Gravity.BOTTOM)
        // Runs the work showBanner posted to the main thread, so the container's visibility is set
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(banner.bannerContainer.visibility.isShown())
        val current = Banner()
        // The banner is placed in the holder directly, so the test can see it destroyed when ads
        // go off.
        manager.bannerHolder.currentAd = current
        manager.setInterstitial(Interstitial())
        manager.setRewarded(Rewarded(showing = false))

        // One call tears everything down: banner hidden and destroyed, holder state back to 0, and
        // the rewarded ad and interstitial dropped.
        manager.onAdsEnabledChanged(false)
        assertFalse(banner.bannerContainer.visibility.isShown())
        assertTrue(current.destroyed)
        assertEquals(0, manager.bannerHolder.state)
        assertNull(manager.rewarded)
        assertNull(manager.getInterstitial())
        // Off, the banner stays hidden until ads are on again.
        manager.showBanner(activity, "menu", Gravity.BOTTOM)
        assertFalse(banner.bannerContainer.visibility.isShown())

        // A rewarded ad that is showing is kept.
        val showing = Rewarded(showing = true)
        manager.setRewarded(showing)
        // Turning ads off again leaves a rewarded ad that is showing in place.
        manager.onAdsEnabledChanged(false)
        assertSame(showing, manager.rewarded)

        // After ads come back on, the same showBanner call shows the banner again once the looper
        // has run.
        manager.onAdsEnabledChanged(true)
        manager.showBanner(activity, "menu", Gravity.BOTTOM)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(banner.bannerContainer.visibility.isShown())
    }
}
