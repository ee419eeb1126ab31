package ironsource

import activities.ActivityController
import android.app.Activity
import app.billing.events.Ad
import app.interstitial.InterstitialAdapter
import com.ironsource.mediationsdk.IronSource
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import ironsourcelisteners.IronSourceDemandListeners
import ironsourcemapping.IronSourceAdUnitMapper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import networkcontext.AdNetworkContext
import networkcontext.FullscreenAd
import networkcontext.NetworkAdapter

/** The activity ironSource loads and shows in: the current one. */
class IronSourceActivityHandler(private val activityTracker: ActivityController) {
    fun activity(): Activity? = activityTracker.currentActivity()
}

/** ironSource as a post-bid network: demand-only loads of an instance, answered through IronSourceDemandListeners. */
class IronSourceAdapter(adNetwork: AdNetwork, config: IronSourceConfig, context: AdNetworkContext) :
    NetworkAdapter<IronSourceConfig>(adNetwork, config, context) {

    override suspend fun loadInterstitial(activity: Activity, adUnit: String, price: Double): InterstitialAdapter? =
        load(AdType.INTERSTITIAL, adUnit) { IronSource.loadISDemandOnlyInterstitial(activity, adUnit) }

    override suspend fun loadRewarded(activity: Activity, adUnit: String, price: Double): Ad? =
        load(AdType.REWARDED, adUnit) { IronSource.loadISDemandOnlyRewardedVideo(activity, adUnit) }

    /** Waits for the instance's load answer; the ad then hears the instance's show states. */
    private suspend fun load(adType: AdType, instanceId: String, request: () -> Unit): DemandOnlyAd? =
        suspendCancellableCoroutine { continuation ->
            IronSourceDemandListeners.register(adType, instanceId) { state, _ ->
                if (state == 1) IronSourceDemandListeners.unregister(adType, instanceId)
                if (state <= 1 && continuation.isActive) {
                    continuation.resume(if (state == 0) DemandOnlyAd(adType, instanceId, context) else null)
                }
            }
            continuation.invokeOnCancellation { IronSourceDemandListeners.unregister(adType, instanceId) }
            request()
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

/** ironSource LevelPlay as the mediator. */
class IronSourceMediator(
    private val adUnitMapper: IronSourceAdUnitMapper,
    config: LevelPlayConfig,
    context: AdNetworkContext,
    private val activityHandler: IronSourceActivityHandler
) : NetworkAdapter<LevelPlayConfig>(AdNetwork.IronSource, config, context)
