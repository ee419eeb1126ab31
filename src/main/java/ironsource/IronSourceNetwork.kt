package ironsource

import activities.ActivityController
import android.app.Activity
import app.billing.events.Ad
import app.interstitial.InterstitialAdapter
import app.melvelix.MelveLixRewardedMediatorManager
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
                if (state <= 1 && continuation.isActive) {
                    continuation.resume(if (state == 0) DemandOnlyAd(adType, instanceId, context) else null)
                }
            }
            continuation.invokeOnCancellation { IronSourceDemandListeners.unregister(adType, instanceId) }
            if (adType == AdType.INTERSTITIAL) {
                IronSource.loadISDemandOnlyInterstitial(activity, instanceId)
            } else {
                IronSource.loadISDemandOnlyRewardedVideo(activity, instanceId)
            }
        }

    private class DemandOnlyAd(adType: AdType, private val instanceId: String, context: AdNetworkContext) :
        FullscreenAd(adType, context) {

        init {
            IronSourceDemandListeners.register(adType, instanceId) { state, _ -> if (state > 1) onState(state) }
        }

        override fun showAd(placement: String) = if (adType == AdType.INTERSTITIAL) {
            IronSource.showISDemandOnlyInterstitial(instanceId)
        } else {
            IronSource.showISDemandOnlyRewardedVideo(instanceId)
        }

        override fun destroy() = IronSourceDemandListeners.unregister(adType, instanceId)
    }
}

/**
 * ironSource LevelPlay as the mediator: a rewarded load runs through the LevelPlay rewarded manager
 * of its ad unit (LevelPlay's other formats are not in the app, so they fill nothing).
 */
class IronSourceMediator(
    adUnitMapper: IronSourceAdUnitMapper,
    config: LevelPlayConfig,
    context: AdNetworkContext,
    activityHandler: IronSourceActivityHandler
) : NetworkAdapter<LevelPlayConfig>(AdNetwork.IronSource, config, context) {

    private val rewardedManagers = ConcurrentHashMap<String, MelveLixRewardedMediatorManager>()

    override fun updateConfig(config: LevelPlayConfig) {
        super.updateConfig(config)
        rewardedManagers.clear()
    }

    override suspend fun loadRewarded(activity: Activity, adUnit: String, price: Double): LoadedAd<Ad>? {
        val manager = rewardedManagers.getOrPut(adUnit) {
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
        if (result !is LoadResult.Success) return null
        val ad = LevelPlayRewardedAd(result.ad, context)
        return LoadedAd(ad, result.price?.value ?: price)
    }

    /** A LevelPlay rewarded ad, shown through IronSource for the placement. */
    private class LevelPlayRewardedAd(private val ad: Ad, context: AdNetworkContext) :
        FullscreenAd(AdType.REWARDED, context) {
        override fun showAd(placement: String) = IronSource.showRewardedVideo(placement)

        override fun destroy() = ad.destroy()
    }
}
