package pangle.banner

import com.adjust.sdk.OnIsEnabledListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener

import kotlinx.coroutines.CancellableContinuation

/**
 * Shared listener: forwards Pangle banner clicks to a [BannerAdWrapper], or resumes
 * a waiting continuation with the enabled state reported by Adjust.
 */
class BannerInteractionRelay(
    @JvmField val target: Any
) : PAGBannerAdInteractionListener, OnIsEnabledListener {

    /**
     * Valid only when target is a BannerAdWrapper; a relay built around a continuation throws
     * ClassCastException on click.
     */
    override fun onAdClicked() {
        (target as BannerAdWrapper).changeState(2)
    }

    override fun onAdDismissed() = Unit

    override fun onAdShowed() = Unit

    override fun onIsEnabledRead(enabled: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val continuation: CancellableContinuation<Boolean> = target as CancellableContinuation<Boolean>
        // A second resume of the same continuation throws, so resume only while it is still
        // active.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(enabled))
        }
    }
}
