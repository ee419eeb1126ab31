/*
 * Turns InMobi interstitial ad events into calls on a mediation rewarded-video listener, and logs
 * the stored placement id at verbose level in every callback. The InMobi SDK calls these methods.
 * Each method either forwards to one or two listener methods or only logs. Load failures are split
 * into no-fill and internal errors. Display failures become a show-failed error built from the
 * placement id. The class keeps no state besides its two constructor values.
 */
package com.ironsource.adapters.custom.levelplayinmobi.listeners

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.utils.ErrorBuilder

/**
 * Bridges InMobi interstitial callbacks to a MelveLix rewarded-video listener. Every callback
 * logs the placement id so events can be matched to their placement.
 */
class InMobiRewardedListener(
    private val listener: RewardedVideoAdListener,
    private val placementId: String
) : InterstitialAdEventListener() {

    override fun onAdDisplayed(interstitial: InMobiInterstitial, ad: AdMetaInfo) {
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")
        // A display maps to show success; the impression callback reports open and start
        // separately.
        listener.onAdShowSuccess()
    }

    override fun onAdDisplayFailed(interstitial: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")
        // ErrorBuilder builds the error from the placement id and the "Rewarded Video" label, and
        // only its code and message reach the listener.
        val ironSourceError =
            ErrorBuilder.buildShowFailedError(placementId, "Rewarded Video")
        listener.onAdShowFailed(ironSourceError.errorCode, ironSourceError.errorMessage)
    }

    /**
     * Only logged; MelveLix has no matching event.
     */
    override fun onAdWillDisplay(interstitial: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")
    }

    override fun onAdDismissed(interstitial: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")
        listener.onAdClosed()
    }

    override fun onUserLeftApplication(interstitial: InMobiInterstitial) {
        // Only logged; nothing is forwarded to the listener.
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")
    }

    override fun onAdClicked(interstitial: InMobiInterstitial, map: Map<Any, Any>?) {
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")
        // The click metadata map, which may be null, is not read.
        listener.onAdClicked()
    }

    override fun onRewardsUnlocked(
        interstitial: InMobiInterstitial,
        rewards: Map<Any, Any>?
    ) {
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")
        // The rewards map, which may be null, is not read; only the fact that a reward happened is
        // forwarded.
        listener.onAdRewarded()
    }

    override fun onAdLoadFailed(
        inMobiInterstitial: InMobiInterstitial,
        inMobiAdRequestStatus: InMobiAdRequestStatus
    ) {
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")

        // The status message comes first, followed by the status code in parentheses with a space
        // inside the opening one, so both appear in the logged and reported text.
        val statusString =
            "${inMobiAdRequestStatus.message}( ${inMobiAdRequestStatus.statusCode} )"
        val adapterError: Pair<AdapterErrorType, IronSourceError> =
            if (inMobiAdRequestStatus.statusCode == InMobiAdRequestStatus.StatusCode.NO_FILL) {
                AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL to
                        IronSourceError(
                            1058,
                            statusString
                        )
            } else {
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL to
                        ErrorBuilder.buildLoadFailedError(statusString)
            }
        // The whole error object is logged at error level before the listener is told, so the log
        // holds the failure even if the listener throws.
        IronLog.ADAPTER_CALLBACK.error("adapterError = ${adapterError.second}")
        listener.onAdLoadFailed(
            adapterError.first,
            adapterError.second.errorCode,
            adapterError.second.errorMessage
        )
    }

    override fun onAdImpression(interstitial: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")
        // One impression produces two listener events, opened and then started, in that order.
        listener.onAdOpened()
        listener.onAdStarted()
    }

    override fun onAdLoadSucceeded(interstitial: InMobiInterstitial, ad: AdMetaInfo) {
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")
        // The ad metadata is not passed on; the listener only learns that the load succeeded.
        listener.onAdLoadSuccess()
    }
}
