/*
 * Fronts the banner, interstitial and rewarded controllers and gates the banner and interstitial
 * on one adsEnabled flag. hideBanner(true) clears the flag and enableAds sets it again. The banner
 * and interstitial calls check the flag first, while the rewarded calls ignore it. The class also
 * keeps the current interstitial and rewarded adapters and the banner slot's state for the other
 * ad code.
 */
package admanager

import android.app.Activity
import app.interstitial.InterstitialAdapter
import ads.rewarded.ShowableAd
import banner.BannerAd
import banner.BannerControllerImpl
import app.interstitial.InterstitialControllerImpl
import ads.rewarded.RewardedController

/**
 * The ads the app holds: the banner, the interstitial and the rewarded ad, shown through the ad
 * stack's controllers. Ads are turned off and on as one by [onAdsEnabledChanged]; off, no banner or
 * interstitial shows (a rewarded ad is the user's choice).
 */
internal class AdsManagerImpl(
    private val banner: BannerControllerImpl,
    private val interstitialController: InterstitialControllerImpl? = null,
    private val rewardedController: RewardedController? = null,
) {

    /** The banner slot: the ad shown, its state (0 empty), its placement and the next ad loaded. */
    class BannerHolder {
        var currentAd: BannerAd? = null
        var state = 0
        var placement: String? = null
        var preloadedAd: BannerAd? = null
    }

    val bannerHolder = BannerHolder()

    private var interstitial: InterstitialAdapter? = null

    var rewarded: ShowableAd? = null
        private set

    /**
     * Volatile so that a change made on one thread is seen by show calls on other threads; it
     * starts true.
     */
    @Volatile
    var adsEnabled = true
        private set

    fun getInterstitial(): InterstitialAdapter? = interstitial

    fun setInterstitial(ad: InterstitialAdapter?) {
        interstitial = ad
    }

    fun setRewarded(ad: ShowableAd?) {
        rewarded = ad
    }

    fun enableAds() {
        // Only sets the flag: a banner hidden earlier stays hidden until showBanner is called
        // again.
        adsEnabled = true
    }

    /** Shows the banner unless ads are off. */
    fun showBanner(activity: Activity, placement: String, position: Int) {
        // With ads off, the call is dropped, not deferred.
        if (adsEnabled) banner.show(activity, placement, position)
    }

    /** Shows the loaded interstitial for [placement] unless ads are off. */
    fun showInterstitial(activity: Activity, placement: String): Boolean =
        adsEnabled && interstitialController?.show(activity, placement) == true

    /**
     * Both this and showInterstitial give false when ads are off, when no controller was given, or
     * when the controller has nothing for the placement.
     */
    fun isInterstitialReady(placement: String): Boolean = adsEnabled && interstitialController?.isLoaded(placement) == true

    /**
     * Not gated by adsEnabled; gives false when no rewarded controller was given.
     */
    fun showRewarded(activity: Activity, placement: String): Boolean = rewardedController?.show(activity, placement) == true

    fun isRewardedReady(placement: String): Boolean = rewardedController?.canShow(placement) == true

    /** Hides the banner; [disable] also keeps it off until [enableAds]. */
    fun hideBanner(disable: Boolean) {
        if (disable) adsEnabled = false
        banner.hide()
    }

    /** Ads off tear the held ads down, ads on turn them back on: the merged group androidx.room.l_2 (case 4). */
    fun onAdsEnabledChanged(enabled: Boolean) {
        androidx.room.l_2(this, 4).invoke(enabled)
    }
}
