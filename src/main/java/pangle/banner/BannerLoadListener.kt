/*
 * Receives Pangle load callbacks for one banner request and resumes the suspended requestAd with a
 * LoadResult. It shares adHolder and loadingFlag with DestroyOnCancel. The loaded ad is stored in
 * the holder, and the flag is cleared once the ad is handed over, so a later cancellation leaves
 * it alone. Failures become loader.createFailure results that carry the error code as text.
 */
package pangle.banner

import adloading.LoadResult

import banner.BannerAd
import banner.BannerContainer
import banner.BannerRegistration

import bannerlogic.BannerLogic

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType

import impression.ImpressionData
import impression.ImpressionId

import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuation

import panglelog.PangleLog

import dalvavel.DalvaVelBannerParams

class BannerLoadListener(
    val loader: PangleBannerLoader,
    val loadingFlag: AtomicBoolean,
    val continuation: CancellableContinuation<LoadResult<BannerAd>>,
    val placementId: String,
    val adHolder: Ref.ObjectRef<PAGBannerAd?>,
    val bidData: DalvaVelBannerParams,
    val priceFloor: Double,
    val requestTime: Long,
    val registration: BannerRegistration,
    val containerRef: BannerContainer
) : PAGBannerAdLoadListener {

    override fun onError(code: Int, message: String?) {
        val log = PangleLog.LOG
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "[PangleBanner] Loading failed with error: $code $message")
        }
        loadingFlag.get()
        // The numeric code becomes the reason string, so -1 becomes "-1".
        val result: LoadResult<BannerAd> = loader.createFailure(placementId, code.toString())
        // Resumes only a live continuation. A cancelled or already resumed one is left as is.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun onAdLoaded(ad: PAGBannerAd?) {
        // A null ad fails the request instead of leaving it waiting.
        ad ?: return onError(-1, "Loaded ad is null")
        // Published first so that a cancellation from here on can find and destroy the ad.
        adHolder.element = ad
        val host: PangleBannerLoader = loader
        val adType: AdType = host.adType
        val impressionId: ImpressionId = bidData.impressionId
        // Load time comes from the loader's clock, and requestTime from when requestAd began.
        val loadTime: Long = host.clock.now()
        val network: AdNetwork = host.provider.network
        val data = ImpressionData(adType, impressionId, priceFloor, requestTime, loadTime, network, placementId)
        val rules = BannerLogic(data, registration, true, bidData, host.bannerProviders)
        val wrapper = BannerAdWrapper(containerRef, ad, data, rules)
        val result: LoadResult<BannerAd> = host.createSuccess(placementId, priceFloor, wrapper)
        // From here on, DestroyOnCancel no longer destroys the ad. If cancellation slips in before
        // the check below, isActive is false and the else branch destroys the ad instead.
        loadingFlag.set(false)
        // Skips resuming once the continuation is cancelled or already resumed; the ad, then
        // handed to no one, is destroyed.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        } else {
            ad.destroy()
        }
    }
}
