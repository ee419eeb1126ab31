/*
 * A NetworkAdapter is adapted here to the post-bid interstitial and rewarded providers. Each
 * provider is bound to the adapter's source for its format and to the adapter's clock. Its request
 * does exactly one load on the adapter, passing the request's minimum price. A null load becomes a
 * Failed result tagged no_fill. A load that fills becomes Loaded, with the ad and with the price
 * the network reported, wrapped in Price.
 */
package networkcontext

import ads.interstitial.BaseInterstitialProvider
import ads.interstitial.InterstitialDalvaVelParams
import adunit.AdUnitSource
import android.app.Activity
import app.billing.events.Ad
import app.interstitial.InterstitialAdapter
import com.lorrafen.ads.AdType
import dalvavel.BaseDalvaVelProvider
import dalvavel.DalvaVelParams
import dalvavel.DalvaVelResult
import impression.ImpressionId
import pricing.Price

/** A network's post-bid interstitial: one load from its interstitial ad unit at the asked price. */
open class NetworkInterstitialProvider(private val adapter: NetworkAdapter<*>) :
    BaseInterstitialProvider<String, AdUnitSource<String>>(adapter.source(AdType.INTERSTITIAL), adapter.context.clock) {

    override suspend fun request(params: InterstitialDalvaVelParams, adUnit: String): DalvaVelResult<InterstitialAdapter> {
        // params.minPrice is only what is asked for; the result carries loaded.price, so a network
        // that fills above the minimum reports its own higher price.
        val loaded = adapter.loadInterstitial(params.activity, adUnit, params.minPrice)
            ?: return DalvaVelResult.Failed(adNetwork, "no_fill")
        return DalvaVelResult.Loaded(loaded.ad, Price(loaded.price))
    }
}

/** What a rewarded post-bid request is made with. */
data class RewardedDalvaVelParams(
    val activity: Activity,
    val impressionId: ImpressionId,
    val placement: String,
    override val minPrice: Double
) : DalvaVelParams

/** A network's post-bid rewarded ad: one load from its rewarded ad unit at the asked price. */
open class NetworkRewardedProvider(private val adapter: NetworkAdapter<*>) :
    BaseDalvaVelProvider<RewardedDalvaVelParams, Ad, String, AdUnitSource<String>>(
        AdType.REWARDED,
        adapter.source(AdType.REWARDED),
        adapter.context.clock
    ) {

    /**
     * The flow is the same as the interstitial request, but it loads through loadRewarded and
     * yields an Ad.
     */
    override suspend fun request(params: RewardedDalvaVelParams, adUnit: String): DalvaVelResult<Ad> {
        val loaded = adapter.loadRewarded(params.activity, adUnit, params.minPrice)
            ?: return DalvaVelResult.Failed(adNetwork, "no_fill")
        return DalvaVelResult.Loaded(loaded.ad, Price(loaded.price))
    }
}
