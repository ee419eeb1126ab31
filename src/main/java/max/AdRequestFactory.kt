/*
 * Each load runs inside MaxSdkProvider.withSdk, on that provider's dispatcher. It takes and clears
 * the format's pending Amazon bid, wraps the MAX object in an ad, and suspends in MaxCallbacks
 * until MAX answers. A bid must therefore be set with setAmazonBid before the load it should go
 * with. States reach controllers through context, or through context.post for banners.
 */
package max

import android.app.Activity
import android.view.View
import amazon.wrapper.BidResult
import app.billing.events.Ad
import app.interstitial.InterstitialAdapter
import applovin.AppLovinConfig
import applovin.MaxConfig
import banner.BannerAd
import banner.BannerContainer
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import maxsdk.MaxSdkProvider
import networkcontext.AdNetworkContext
import networkcontext.FullscreenAd
import networkcontext.LoadedAd
import networkcontext.NetworkAdapter
import revenue.AdValueInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * Issues MAX ad requests, as the mediator (maxConfig) and as a post-bid network (applovinConfig);
 * the ads it loads report their states through the shared context, where the controllers listen.
 * A loaded ad's price is its revenue per thousand impressions; a shown ad's paid value goes to the
 * context's revenue holder.
 */
class AdRequestFactory(
    maxConfig: MaxConfig,
    applovinConfig: AppLovinConfig,
    private val sdkProvider: MaxSdkProvider,
    context: AdNetworkContext
) : NetworkAdapter<AppLovinConfig>(AdNetwork.AppLovin, applovinConfig, context) {

    /**
     * Volatile, so that a config replaced by updateConfig is seen by other threads, such as
     * mediatorFor reading maxConfig.isEnabled.
     */
    @Volatile
    var maxConfig: MaxConfig = maxConfig
        private set

    /**
     * Replaces the mediator config here and passes the AppLovin network config to the base
     * adapter's updateConfig.
     */
    fun updateConfig(maxConfig: MaxConfig, applovinConfig: AppLovinConfig) {
        this.maxConfig = maxConfig
        updateConfig(applovinConfig)
    }

    /**
     * Holds at most one pending parameter key and payload per format. A later setAmazonBid
     * replaces an earlier one.
     */
    private val amazonBids = ConcurrentHashMap<AdType, Pair<String, Any>>()

    /** Amazon's bid (or its error) goes with the format's next request, as MAX's local extra parameter. */
    fun setAmazonBid(adType: AdType, bid: BidResult?) {
        // A null bid clears the pending entry, so an older bid cannot go out with the next
        // request.
        when (bid) {
            is BidResult.BidSuccess -> amazonBids[adType] = "amazon_ad_response" to bid.dTBAdResponse
            is BidResult.BidFailure -> amazonBids[adType] = "amazon_ad_error" to bid.error
            null -> amazonBids.remove(adType)
        }
    }

    /** The format's controller hears its ads' states. */
    fun listen(adType: AdType, listener: (Int) -> Unit) = context.listen(adType, listener)

    /**
     * Builds a new MaxInterstitialAd on each call. It resumes with the ad and its price, or with
     * null when MAX reports a failure.
     */
    override suspend fun loadInterstitial(activity: Activity, adUnit: String, price: Double): LoadedAd<InterstitialAdapter>? =
        sdkProvider.withSdk { sdk ->
            val request = MaxInterstitialAd(adUnit, sdk, activity)
            // The bid is removed, not just read, so it goes with exactly one request. Without a
            // bid, the request carries no local extra parameter.
            amazonBids.remove(AdType.INTERSTITIAL)?.let { (key, value) -> request.setLocalExtraParameter(key, value) }
            val ad = MaxFullscreenAd(AdType.INTERSTITIAL, context, request::showAd, request::destroy)
            // The same callbacks object is registered as both the ad listener and the revenue
            // listener before loadAd runs. Paid values are dropped while context.revenueHolder is
            // null.
            MaxCallbacks<InterstitialAdapter>(ad, ad::onState, request::destroy) { context.revenueHolder?.onAdValue(it) }
                .load { request.setListener(it); request.setRevenueListener(it); request.loadAd() }
        }

    override suspend fun loadRewarded(activity: Activity, adUnit: String, price: Double): LoadedAd<Ad>? =
        sdkProvider.withSdk { sdk ->
            val request = MaxRewardedAd.getInstance(adUnit, sdk, activity)
            // Same one-use bid handling as the interstitial. The rewarded ad's paid value goes to
            // onRewardedRevenue instead.
            amazonBids.remove(AdType.REWARDED)?.let { (key, value) -> request.setLocalExtraParameter(key, value) }
            val ad = MaxFullscreenAd(AdType.REWARDED, context, request::showAd, request::destroy)
            MaxCallbacks<Ad>(ad, ad::onState, request::destroy) { context.revenueHolder?.onRewardedRevenue(it) }
                .load { request.setListener(it); request.setRevenueListener(it); request.loadAd() }
        }

    /**
     * The banner view is built with the container's context. The banner is only attached to the
     * container later, by MaxBanner.show.
     */
    override suspend fun loadBanner(container: BannerContainer, adUnit: String, price: Double): LoadedAd<BannerAd>? =
        sdkProvider.withSdk { sdk ->
            val view = MaxAdView(adUnit, sdk, container.getContext())
            amazonBids.remove(AdType.BANNER)?.let { (key, value) -> view.setLocalExtraParameter(key, value) }
            val banner = MaxBanner(view, container)
            // The elvis makes the lambda return Unit even when no revenue holder is set.
            val onPaid = { info: AdValueInfo -> context.revenueHolder?.onBannerRevenue(info) ?: Unit }
            // Banner states go to context.post under BANNER, not through an ad object's onState as
            // the fullscreen formats do.
            MaxCallbacks<BannerAd>(banner, { context.post(AdType.BANNER, it) }, view::destroy, onPaid)
                .load { view.setListener(it); view.setRevenueListener(it); view.loadAd() }
        }

    /**
     * Adapts the MAX request's showAd and destroy methods to FullscreenAd, whose state handling
     * receives the callbacks' codes.
     */
    private class MaxFullscreenAd(
        adType: AdType,
        context: AdNetworkContext,
        private val show: (String) -> Unit,
        private val release: () -> Unit
    ) : FullscreenAd(adType, context) {
        override fun showAd(placement: String) = show(placement)

        override fun destroy() = release.invoke()
    }

    private class MaxBanner(private val view: MaxAdView, private val container: BannerContainer) : BannerAd {
        override fun getAdView(): View = view

        /**
         * Adds the view to the container and always reports success.
         */
        override fun show(): Boolean {
            container.attach(view)
            return true
        }

        override fun destroy() = view.destroy()
    }

    /** A MAX ad's callbacks: the load's answer (the ad with its price, or null), then the ad's states and paid value. */
    private class MaxCallbacks<AdT>(
        private val ad: AdT,
        private val onState: (Int) -> Unit,
        private val release: () -> Unit,
        private val onPaid: (AdValueInfo) -> Unit
    ) : MaxRewardedAdListener, MaxAdViewAdListener, MaxAdRevenueListener {
        /**
         * Stays null until load runs. A callback that arrives before then answers nobody.
         */
        private var onLoad: ((LoadedAd<AdT>?) -> Unit)? = null

        /**
         * onLoad and the cancellation hook are set before request(this) runs. This way, an answer
         * given synchronously during loadAd is still delivered. The isActive check drops a second
         * answer, or one that arrives after cancellation, so the continuation never resumes twice.
         * Cancelling releases the MAX object.
         */
        suspend fun load(request: (MaxCallbacks<AdT>) -> Unit): LoadedAd<AdT>? = suspendCancellableCoroutine { continuation ->
            onLoad = { if (continuation.isActive) continuation.resume(it) }
            continuation.invokeOnCancellation { release() }
            request(this)
        }

        override fun onAdLoaded(ad: MaxAd) {
            // The price is the revenue scaled to a thousand impressions: a revenue of 0.0025 gives
            // 2.5.
            onLoad?.invoke(LoadedAd(this.ad, ad.revenue * 1000.0))
        }

        /**
         * The MAX object is released before null is returned, so a failed load holds nothing.
         */
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            release()
            onLoad?.invoke(null)
        }

        /**
         * These codes go to the listeners registered through listen. Expand and collapse send no
         * code.
         */
        override fun onAdDisplayed(ad: MaxAd) = onState(3)
        override fun onAdHidden(ad: MaxAd) = onState(4)
        override fun onAdClicked(ad: MaxAd) = onState(5)
        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) = onState(6)
        override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError) = onState(7)
        override fun onAdExpanded(ad: MaxAd) = Unit
        override fun onAdCollapsed(ad: MaxAd) = Unit
        /**
         * Tags the value with AdNetwork.AppLovin, MAX's revenue figure and the name of the network
         * that served the ad; the fourth field is null.
         */
        override fun onAdRevenuePaid(ad: MaxAd) = onPaid(AdValueInfo(AdNetwork.AppLovin, ad.revenue, ad.networkName, null))
    }
}
