/*
 * Wraps a loaded Pangle banner as a BaseBannerAd. The relay registered at construction turns
 * clicks into changeState(2). show attaches the banner's view only when changeState(1) is
 * accepted. destroy releases the ad, detaches the view and drops it, so later show calls return
 * false.
 */
package pangle.banner

import android.view.View

import banner.BannerContainer
import banner.BaseBannerAd

import bannerlogic.BannerLogic

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd

import impression.ImpressionData

import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

import utils.ViewUtils

class BannerAdWrapper(
    @param:NotNull val container: BannerContainer,
    @param:NotNull val bannerAd: PAGBannerAd,
    @param:NotNull impressionData: ImpressionData,
    @param:NotNull bannerLogic: BannerLogic
) : BaseBannerAd(impressionData, bannerLogic) {

    /**
     * Read from the ad once, at construction. It is null after destroy.
     */
    @Nullable
    var bannerView: View? = bannerAd.getBannerView()

    init {
        bannerAd.setAdInteractionListener(BannerInteractionRelay(this))
    }

    override fun getAdView(): View? = bannerView

    override fun show(): Boolean {
        val v: View = bannerView ?: return false
        // The view is attached and made visible only when the state change is accepted. Otherwise
        // show reports false and the container is left untouched.
        if (!changeState(1)) return false
        container.attach(v)
        v.visibility = View.VISIBLE
        return true
    }

    override fun destroy() {
        // The SDK ad is destroyed before its view is hidden and removed from its parent. The base
        // destroy runs last.
        bannerAd.destroy()
        val v: View? = bannerView
        if (v != null) {
            v.visibility = View.GONE
            ViewUtils.removeFromParent(v)
        }
        bannerView = null
        super.destroy()
    }
}
