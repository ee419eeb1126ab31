/*
 * Base class for a network's post-bid banner adapter. It takes its bid provider and clock from the
 * DI holder, fixes the ad type to banner, and leaves the request itself to subclasses. Subclasses
 * build their results with createSuccess and createFailure, which wrap LoadResult for the given
 * placement.
 */
package dalvavel

import adloading.LoadParams
import adloading.LoadResult
import banner.BannerAd
import banner.BannerContainer
import bidprovider.BaseBidProvider
import clock.Clock
import com.lorrafen.ads.AdType
import pricefloor.PriceFloor

/**
 * A network's post-bid banners, requested into the container registered with it.
 */
abstract class DalvaVelBannerAdapter<AdUnitT, ProviderT : BaseBidProvider>(
    di: DalvaVelBannerDi<ProviderT>,
    val adapterConfig: DalvaVelConfig
) {
    val provider: ProviderT = di.provider
    val clock: Clock = di.clock
    val adType: AdType = AdType.BANNER

    /** Where banners are shown; set when the banner view registers. */
    var bannerContainer: BannerContainer? = null

    abstract suspend fun requestAd(adUnit: Pair<PriceFloor, AdUnitT>?, params: LoadParams, requestTime: Long): LoadResult<BannerAd>

    fun createFailure(placementId: String, error: String): LoadResult<BannerAd> = LoadResult.Failure(placementId, error)

    fun createSuccess(placementId: String, priceFloor: Double, ad: BannerAd): LoadResult<BannerAd> =
        LoadResult.Success(placementId, priceFloor, ad)
}

/** What a post-bid banner adapter is built with. */
class DalvaVelBannerDi<ProviderT : BaseBidProvider>(val provider: ProviderT, val clock: Clock = Clock())
