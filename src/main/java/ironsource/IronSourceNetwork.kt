/*
 * Binds the ironSource SDK in two roles that share its global state. IronSourceActivityHandler
 * forwards activity resume and pause. IronSourceAdapter loads demand-only instances and waits on
 * IronSourceDemandListeners, whose handler for a type and instance belongs first to the load and
 * then, once the load succeeds, to the shown ad. IronSourceMediator loads through LevelPlay:
 * rewarded ads go through a cached manager per ad unit, and interstitials through the one listener
 * set on IronSource for each load. Every load suspends until the SDK answers and returns a priced
 * LoadedAd or null.
 */
package ironsource

import activities.ActivityController
import android.app.Activity
import app.billing.events.Ad
import app.interstitial.InterstitialAdapter
import app.melvelix.MelveLixRewardedAd
import app.melvelix.MelveLixRewardedMediatorManager
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.IronSource
import components.AdManager
import components.BidLoader
import components.BidLoaderConfig
import components.ManagerComponents
import components.ManagerConfig
import concurrency.AdsCoroutines
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import ironsourcelisteners.IronSourceDemandListeners
import ironsourcemapping.IronSourceAdUnitMapper
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import mediation.LoadRequest
import mediation.LoadResult
import networkcontext.AdNetworkContext
import networkcontext.FullscreenAd
import networkcontext.LoadedAd
import networkcontext.NetworkAdapter
import placement.Placement
import settings.SettingsImpl
import tracking.AdEventTracker

/** Tells ironSource of each activity's resume (102) and pause (103), as its SDK asks. */
class IronSourceActivityHandler(activityTracker: ActivityController) {
    /**
     * The collection runs in AdsCoroutines.scope for as long as that scope lives; states other
     * than 102 and 103 are ignored.
     */
    init {
        AdsCoroutines.scope.launch {
            activityTracker.events.collect { (state, activity) ->
                if (state == 102) IronSource.onResume(activity) else if (state == 103) IronSource.onPause(activity)
            }
        }
    }
}

/** ironSource as a post-bid network: demand-only loads of an instance, answered through IronSourceDemandListeners. */
class IronSourceAdapter(adNetwork: AdNetwork, config: IronSourceConfig, context: AdNetworkContext) :
    NetworkAdapter<IronSourceConfig>(adNetwork, config, context) {

    override suspend fun loadInterstitial(activity: Activity, adUnit: String, price: Double): LoadedAd<InterstitialAdapter>? =
        load(AdType.INTERSTITIAL, adUnit, activity)?.let { LoadedAd(it, price) }

    override suspend fun loadRewarded(activity: Activity, adUnit: String, price: Double): LoadedAd<Ad>? =
        load(AdType.REWARDED, adUnit, activity)?.let { LoadedAd(it, price) }

    /**
     * Waits for the instance's load answer (a demand-only load has no price: the asked one stands);
     * the ad then hears the instance's show states.
     */
    private suspend fun load(adType: AdType, instanceId: String, activity: Activity): DemandOnlyAd? =
        suspendCancellableCoroutine { continuation ->
            IronSourceDemandListeners.register(adType, instanceId) { state, _ ->
                if (state == 1) IronSourceDemandListeners.unregister(adType, instanceId)
                // Only 0 and 1 end the wait: 0 resumes with the ad and 1 with null. The isActive
                // check keeps a repeated or late answer from resuming a second time, which would
                // throw.
                if (state <= 1 && continuation.isActive) {
                    continuation.resume(if (state == 0) DemandOnlyAd(adType, instanceId, context) else null)
                }
            }
            // A cancelled wait removes the handler, so a later answer for the instance is dropped.
            continuation.invokeOnCancellation { IronSourceDemandListeners.unregister(adType, instanceId) }
            // The handler is registered before the SDK load starts, so an answer that comes at
            // once still finds it. A second load of the same type and instance replaces the first
            // one's handler.
            if (adType == AdType.INTERSTITIAL) {
                IronSource.loadISDemandOnlyInterstitial(activity, instanceId)
            } else {
                IronSource.loadISDemandOnlyRewardedVideo(activity, instanceId)
            }
        }

    private class DemandOnlyAd(adType: AdType, private val instanceId: String, context: AdNetworkContext) :
        FullscreenAd(adType, context) {

        init {
            // Registering under the same key replaces the load's handler, so from here on only
            // show states above 1 reach this ad.
            IronSourceDemandListeners.register(adType, instanceId) { state, _ -> if (state > 1) onState(state) }
        }

        override fun showAd(placement: String) = if (adType == AdType.INTERSTITIAL) {
            IronSource.showISDemandOnlyInterstitial(instanceId)
        } else {
            IronSource.showISDemandOnlyRewardedVideo(instanceId)
        }

        /**
         * With the handler removed, later callbacks for this instance reach nothing.
         */
        override fun destroy() = IronSourceDemandListeners.unregister(adType, instanceId)
    }
}

/**
 * ironSource LevelPlay as the mediator: a rewarded load runs through the LevelPlay rewarded manager
 * of its ad unit, an interstitial load through LevelPlay's interstitial listener (banners fill nothing).
 */
class IronSourceMediator(
    adUnitMapper: IronSourceAdUnitMapper,
    config: LevelPlayConfig,
    context: AdNetworkContext,
    activityHandler: IronSourceActivityHandler
) : NetworkAdapter<LevelPlayConfig>(AdNetwork.IronSource, config, context) {

    /**
     * Holds one rewarded manager per ad unit, built on the first load and reused after that.
     */
    private val rewardedManagers = ConcurrentHashMap<String, MelveLixRewardedMediatorManager>()

    /**
     * Clearing the managers makes the next rewarded load build them again with the new config's
     * enabled flag.
     */
    override fun updateConfig(config: LevelPlayConfig) {
        super.updateConfig(config)
        rewardedManagers.clear()
    }

    override suspend fun loadRewarded(activity: Activity, adUnit: String, price: Double): LoadedAd<Ad>? {
        val manager = rewardedManagers.getOrPut(adUnit) {
            // The AdManager takes the adapter's enabled flag as it stands now and is initialized
            // before the mediator manager wraps it.
            val adManager = AdManager(AdManager.AdUnitSettings(adUnit, isEnabled))
            adManager.initialize()
            MelveLixRewardedMediatorManager(
                ManagerComponents(
                    adManager,
                    ManagerConfig(SettingsImpl(context.clock), Dispatchers.Main),
                    BidLoader(BidLoaderConfig(adNetwork))
                )
            )
        }
        val result = manager.load(activity, LoadRequest(false, 0), Placement(adUnit), AdEventTracker())
        // Any result other than LoadResult.Success counts as a no fill.
        if (result !is LoadResult.Success) return null
        val ad = LevelPlayRewardedAd(result.ad, context)
        // The load's own price wins; without one the asked price stands, so a null result price
        // with an asked 2.5 gives 2.5.
        return LoadedAd(ad, result.price?.value ?: price)
    }

    /** A LevelPlay interstitial: the load's answer at its revenue per thousand, then the shown ad's states. */
    override suspend fun loadInterstitial(activity: Activity, adUnit: String, price: Double): LoadedAd<InterstitialAdapter>? =
        suspendCancellableCoroutine { continuation ->
            val ad = LevelPlayInterstitialAd(context)
            // Setting the listener on IronSource replaces the listener of any earlier load, so
            // open, show-failure, click and close callbacks go to the newest load's ad.
            IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {
                override fun onAdReady(info: AdInfo?) {
                    // AdInfo revenue is per impression, and multiplying by 1000 gives a price per
                    // thousand, so 0.0025 becomes 2.5. With no info or revenue the asked price is
                    // used. The isActive checks let only the first answer end the wait.
                    if (continuation.isActive) continuation.resume(LoadedAd(ad, info?.revenue?.let { it * 1000.0 } ?: price))
                }

                override fun onAdLoadFailed(error: IronSourceError?) {
                    if (continuation.isActive) continuation.resume(null)
                }

                // These codes follow IronSourceDemandListeners' numbering, so mediated and
                // demand-only ads report show states alike.
                override fun onAdOpened(info: AdInfo?) = ad.onState(3)
                override fun onAdShowFailed(error: IronSourceError?, info: AdInfo?) = ad.onState(7)
                override fun onAdClicked(info: AdInfo?) = ad.onState(5)
                override fun onAdClosed(info: AdInfo?) = ad.onState(4)
            })
            // The load starts only after the listener is set, so its answer is not missed.
            IronSource.loadInterstitial()
        }

    private class LevelPlayInterstitialAd(context: AdNetworkContext) : FullscreenAd(AdType.INTERSTITIAL, context) {
        override fun showAd(placement: String) = IronSource.showInterstitial(placement)
    }

    /** A LevelPlay rewarded ad, shown through IronSource for the placement; it hears the show's states. */
    private class LevelPlayRewardedAd(private val ad: Ad, context: AdNetworkContext) :
        FullscreenAd(AdType.REWARDED, context) {
        /**
         * Before the show, the rewarded ad's manager callbacks are pointed at onState; an ad that
         * is not a MelveLixRewardedAd is shown without its states being forwarded.
         */
        override fun showAd(placement: String) {
            (ad as? MelveLixRewardedAd)?.adManager?.callbacks?.shown = ::onState
            IronSource.showRewardedVideo(placement)
        }

        /**
         * Destroying is handed to the loaded rewarded ad.
         */
        override fun destroy() = ad.destroy()
    }
}
