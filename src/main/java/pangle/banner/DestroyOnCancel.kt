package pangle.banner

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.inmobi.ads.InMobiBanner

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

import dalvavel.DalvaVelBannerAdapter

/**
 * Cancellation handler for a banner request: destroys the banner that is still
 * loading. [kind] 0 reads a Pangle ad from a holder, any other value an InMobi banner.
 */
class DestroyOnCancel(
    val loader: DalvaVelBannerAdapter<*, *>,
    val loadingFlag: AtomicBoolean,
    val target: Any,
    val kind: Int
) : (Throwable?) -> Unit {

    /**
     * Runs when the request coroutine is cancelled. It destroys the ad only while the loading flag
     * is still true, so an ad already handed to a wrapper survives.
     */
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> {
                // The holder is empty until onAdLoaded fills it, so a cancel before that point
                // destroys nothing.
                val ad: PAGBannerAd? = (target as Ref.ObjectRef<*>).element as PAGBannerAd?
                if (loadingFlag.get() && ad != null) {
                    ad.destroy()
                }
            }
            else -> {
                val banner: InMobiBanner = target as InMobiBanner
                if (loadingFlag.get()) {
                    banner.destroy()
                }
            }
        }
    }
}
