/*
 * Turns Pangle's callback-based banner loading into the suspending requestAd. It checks the ad
 * unit and container, picks a size from the device type, and starts PAGBannerAd.loadAd with a
 * BannerLoadListener that resumes the coroutine. A DestroyOnCancel shares that listener's
 * loadingFlag and ad holder, so cancelling the coroutine while loading destroys any ad already
 * received.
 */
package pangle.banner

import adloading.LoadParams
import adloading.LoadResult

import banner.BannerAd
import banner.BannerContainer
import banner.BannerRegistration

import bannerdi.BannerProviders

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize

import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.suspendCancellableCoroutine

import pangledi.PangleBannerDi

import panglelog.PangleLog

import dalvavel.DalvaVelBannerAdapter
import dalvavel.DalvaVelBannerParams

import pricefloor.PriceFloor

import utils.DeviceUtils

class PangleBannerLoader(di: PangleBannerDi) : DalvaVelBannerAdapter<String, PangleBidder>(
    di.dalvaVelDi,
    di.bannerDi.providers.adapterConfig
) {

    /**
     * Exposed so that BannerLoadListener can pass it into each banner's BannerLogic.
     */
    @JvmField val bannerProviders: BannerProviders = di.bannerDi.providers

    override suspend fun requestAd(
        adUnit: Pair<PriceFloor, String>?,
        params: LoadParams,
        requestTime: Long
    ): LoadResult<BannerAd> {
        // Params must be DalvaVelBannerParams, or this cast throws.
        val bidData: DalvaVelBannerParams = params as DalvaVelBannerParams
        // A missing ad unit fails with an empty placement id before anything is logged.
        adUnit ?: return createFailure("", "Unable to serve ad due to missing adUnit.")

        val container: BannerContainer? = bannerContainer
        val registration: BannerRegistration? = container?.registration
        // The pair holds the price floor first and the placement id second.
        val priceFloor: Double = adUnit.first.value
        val placementId: String = adUnit.second

        val log = PangleLog.LOG
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[PangleBanner] process request with priceFloor $priceFloor & placementId: $placementId")
        }
        // Without a container and its registration, no request is sent to Pangle.
        if (registration == null || container == null) {
            return createFailure(placementId, "Not registered.")
        }

        return suspendCancellableCoroutine { suspension ->
            val loadingFlag = AtomicBoolean(true)
            // Tablets get 728x90 and every other device 320x50.
            val sizeType: PAGBannerSize = if (DeviceUtils.isTablet(container.getContext())) {
                PAGBannerSize.BANNER_W_728_H_90
            } else {
                PAGBannerSize.BANNER_W_320_H_50
            }

            val pagRequest = PAGBannerRequest(sizeType)
            // Stays empty until onAdLoaded fills it.
            val adRef = Ref.ObjectRef<PAGBannerAd?>()
            val pagListener = BannerLoadListener(
                this,
                loadingFlag,
                suspension,
                placementId,
                adRef,
                bidData,
                priceFloor,
                requestTime,
                registration,
                container
            )

            PAGBannerAd.loadAd(placementId, pagRequest, pagListener)
            // If the coroutine was already cancelled, the handler runs at once. It destroys only
            // an ad that is in the holder while loadingFlag is still true.
            suspension.invokeOnCancellation(DestroyOnCancel(this, loadingFlag, adRef, 0))
        }
    }
}
