/*
 * Runs the rewarded post-bid as an auction over a set of network providers and turns its outcome
 * into a DalvaVelResult. The adapters hold the providers, and the manager builds one auction
 * controller from them and the config. Each load hands that controller the activity, impression
 * and placement.
 */
package rewardedpostbid

import android.app.Activity
import app.dalvavel.DalvaVelResult
import bidding.BidRequest
import com.lorrafen.ads.AdType
import dalvavel.DalvaVelConfig
import dalvavel.DalvaVelController
import dalvavel.DalvaVelProviders
import impression.ImpressionId
import network.NetworkFilter
import network.NetworkWhitelist
import networkcontext.NetworkRewardedProvider
import networkcontext.RewardedDalvaVelParams
import postbiddefaults.DalvaVelDefaults
import postbidtracking.DalvaVelTracker
import rewardedcontroller.RewardedPostBidLoader
import rewardedcontroller.RewardedRequestLogger
import tracking.DefaultAdTracker

/** The rewarded post-bid's networks. */
internal class RewardedDalvaVelAdapters(requestLogger: RewardedRequestLogger, vararg providers: NetworkRewardedProvider) :
    DalvaVelProviders<NetworkRewardedProvider> {
    /**
     * The providers are held as a set, so a provider passed twice counts once.
     */
    override val providers = providers.toSet()
}

/** The rewarded post-bid: an auction over its networks for the placement. */
internal class RewardedDalvaVelManager(
    adType: AdType,
    tracker: DalvaVelTracker,
    adapters: RewardedDalvaVelAdapters,
    config: DalvaVelConfig,
    defaults: DalvaVelDefaults,
) : RewardedPostBidLoader {
    private val auction = DalvaVelController(adType, config, adapters, DefaultAdTracker, NetworkFilter(NetworkWhitelist(null)))

    override suspend fun load(activity: Activity, impressionId: ImpressionId, placement: BidRequest): DalvaVelResult {
        val loaded = auction.load(RewardedDalvaVelParams(activity, impressionId, placement.placement, 0.0))
            ?: return DalvaVelResult.Failure("no_fill")
        // A success carries the ad, with its price value under the key price.
        return DalvaVelResult.Success(loaded.ad, mapOf("price" to loaded.price.value))
    }
}
