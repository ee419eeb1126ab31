/*
 * Keeps one handler per ad type and instance id and feeds it from the two SDK listener objects,
 * which turn each callback into a state code plus the error's message. A load and then its shown
 * ad take turns on the same key, so whoever registered last hears that instance.
 */
package ironsourcelisteners

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener
import com.lorrafen.ads.AdType
import java.util.concurrent.ConcurrentHashMap

/**
 * The ironSource demand-only callbacks, registered once on IronSource and routed to the load or the
 * ad of each instance: 0 loaded, 1 load failed, 3 shown, 4 closed, 5 clicked, 6 rewarded, 7 failed to show.
 */
object IronSourceDemandListeners {
    /**
     * The key pairs type and instance, so an interstitial and a rewarded ad with the same instance
     * id have separate handlers. A ConcurrentHashMap lets registration and SDK callbacks touch it
     * from different threads without a lock.
     */
    private val handlers = ConcurrentHashMap<Pair<AdType, String>, (Int, String?) -> Unit>()

    fun register(adType: AdType, instanceId: String, handler: (Int, String?) -> Unit) {
        // A handler already under the key is replaced, not kept alongside the new one.
        handlers[adType to instanceId] = handler
    }

    fun unregister(adType: AdType, instanceId: String) {
        // Removing a key that has no handler does nothing.
        handlers.remove(adType to instanceId)
    }

    private fun post(adType: AdType, instanceId: String, state: Int, error: IronSourceError? = null) {
        // With no handler registered the callback is dropped; callbacks without an error pass null
        // as the message.
        handlers[adType to instanceId]?.invoke(state, error?.errorMessage)
    }

    /**
     * The interstitial listener maps ready to 0, load failure to 1, opened to 3, closed to 4,
     * clicked to 5 and show failure to 7.
     */
    val interstitialListener: ISDemandOnlyInterstitialListener = object : ISDemandOnlyInterstitialListener {
        private val type = AdType.INTERSTITIAL
        override fun onInterstitialAdReady(instanceId: String) = post(type, instanceId, 0)
        override fun onInterstitialAdLoadFailed(instanceId: String, error: IronSourceError) = post(type, instanceId, 1, error)
        override fun onInterstitialAdOpened(instanceId: String) = post(type, instanceId, 3)
        override fun onInterstitialAdClosed(instanceId: String) = post(type, instanceId, 4)
        override fun onInterstitialAdShowFailed(instanceId: String, error: IronSourceError) = post(type, instanceId, 7, error)
        override fun onInterstitialAdClicked(instanceId: String) = post(type, instanceId, 5)
    }

    /**
     * Only the rewarded listener sends 6, on the reward callback; its other codes match the
     * interstitial ones.
     */
    val rewardedListener: ISDemandOnlyRewardedVideoListener = object : ISDemandOnlyRewardedVideoListener {
        private val type = AdType.REWARDED
        override fun onRewardedVideoAdLoadSuccess(instanceId: String) = post(type, instanceId, 0)
        override fun onRewardedVideoAdLoadFailed(instanceId: String, error: IronSourceError) = post(type, instanceId, 1, error)
        override fun onRewardedVideoAdOpened(instanceId: String) = post(type, instanceId, 3)
        override fun onRewardedVideoAdShowFailed(instanceId: String, error: IronSourceError) = post(type, instanceId, 7, error)
        override fun onRewardedVideoAdClicked(instanceId: String) = post(type, instanceId, 5)
        override fun onRewardedVideoAdRewarded(instanceId: String) = post(type, instanceId, 6)
        override fun onRewardedVideoAdClosed(instanceId: String) = post(type, instanceId, 4)
    }
}
